/*
 * Wraps a loaded Bigo native ad so the SDK's shared native layout can render it. createAdView and
 * createImageView supply Bigo's options view and media view as children of the layout's
 * containers. bindView tags the asset views with Bigo ids and registers them with the ad. destroy
 * releases the ad and clears the reference.
 */
package com.velvovik.adapters.bigo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.NativeAdContent
import com.velvovik.sdk.nativead.NativeAssetsView
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd
import kotlin.math.roundToInt

internal class BigoNativeAdHolder : NativeAdContent() {

    var nativeAd: NativeAd? = null

    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun createAdView(context: Context): View {
        val view = AdOptionsView(context)
        // The options view is a 20 dp square; at density 2.0 that is 40 px per side.
        val size = (context.resources.displayMetrics.density * 20f).roundToInt()
        view.layoutParams = FrameLayout.LayoutParams(size, size)
        return view
    }

    override fun createImageView(context: Context): View {
        return MediaView(context)
    }

    override fun bindView(view: NativeAssetsView) {
        // A missing ad throws UnsupportedOperationException, and an expired ad throws
        // IllegalStateException, before any view is touched.
        val nativeAd = nativeAd ?: throw UnsupportedOperationException()
        if (nativeAd.isExpired) {
            throw IllegalStateException()
        }
        // Bigo asset ids are passed as view tags
        view.headlineView?.tag = 2
        view.bodyView?.tag = 6
        view.callToActionView?.tag = 7
        // The advertiser view gets tag 10 when the warning text is empty and 8 otherwise.
        view.advertiserView?.tag =
            if (nativeAd.warning.isEmpty()) 10
            else 8

        // Only a first child of the Bigo type is passed; any other child becomes null.
        val mediaView = view.mediaView?.getChildAt(0) as? MediaView
        val adChoicesView = view.adChoicesView?.getChildAt(0) as? AdOptionsView
        nativeAd.registerViewForInteraction(
            view, mediaView, view.iconView, adChoicesView, view.clickableViews
        )
    }
}
