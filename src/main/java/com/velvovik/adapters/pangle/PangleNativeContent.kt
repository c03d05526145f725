/*
 * Copies the Pangle native ad's title, description and button text into the shared native content.
 * It hosts the content in an empty FrameLayout, and on bind it registers the assets view's
 * clickable views with the agent as the listener.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.velvovik.mediation.NativeAdContent
import com.velvovik.sdk.nativead.NativeAssetsView

/** The content of a loaded Pangle native ad, shown in the agent's native view; taps reach the agent. */
internal class PangleNativeContent(private var ad: PAGNativeAd?, private val agent: PangleNativeAgent) : NativeAdContent() {

    init {
        ad?.nativeAdData?.let {
            title = it.title
            body = it.description
            callToAction = it.buttonText
        }
    }

    override fun createAdView(context: Context): View = FrameLayout(context)

    override fun bindView(view: NativeAssetsView) {
        // After destroy the ad is null, so binding then throws.
        val ad = ad ?: throw UnsupportedOperationException()
        ad.registerViewForInteraction(view, view.clickableViews, null, null, agent)
    }

    override fun destroy() {
        ad = null
    }
}
