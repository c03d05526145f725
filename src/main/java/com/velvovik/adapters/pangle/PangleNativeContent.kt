package com.velvovik.adapters.pangle

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.velvovik.mediation.NativeAdContent

/** The content of a loaded Pangle native ad, shown in the agent's native view. */
internal class PangleNativeContent(private var ad: PAGNativeAd?, private val agent: PangleNativeAd) : NativeAdContent() {

    override fun createAdView(context: Context): View = FrameLayout(context)

    override fun destroy() {
        ad = null
    }
}
