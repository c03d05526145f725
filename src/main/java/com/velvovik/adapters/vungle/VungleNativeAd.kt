/*
 * Holds a loaded Vungle NativeAd and supplies the views that the mediation native layout uses for
 * it: a 20 dp square frame for the ad-options slot and a Vungle MediaView for the image slot.
 * bindView registers the ad with the assets view for interaction, and destroy unregisters it and
 * drops the reference.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.NativeAdContent
import com.velvovik.sdk.nativead.NativeAssetsView
import com.vungle.ads.NativeAd
import media.MediaView
import kotlin.math.roundToInt

internal class VungleNativeAd() : NativeAdContent() {

    var nativeAd: NativeAd? = null

    override fun destroy() {
        nativeAd?.unregisterView()
        nativeAd = null
    }

    override fun createAdView(context: Context): View? {
        val adView = FrameLayout(context)
        // Converts 20 dp to pixels; for example, density 2.75 gives 55 px after rounding.
        val size = context.resources.displayMetrics.density * 20f
        val pixelSize = size.roundToInt()
        adView.layoutParams = ViewGroup.LayoutParams(pixelSize, pixelSize)
        return adView
    }

    override fun createImageView(context: Context): View? {
        return MediaView(context)
    }

    override fun bindView(view: NativeAssetsView) {
        // Binding needs an ad that is present and still playable. Otherwise it throws, and nothing
        // is registered.
        val ad = nativeAd ?: throw UnsupportedOperationException()
        if (!ad.canPlayAd()) {
            throw IllegalStateException()
        }

        // Reuses the MediaView already in the media slot. If there is none, a new detached
        // MediaView is passed instead, and it is also added to the clickable views.
        val mediaView = (view.mediaView?.getChildAt(0) as? MediaView)
            ?: MediaView(view.context)

        val clickableViews = view.clickableViews
        clickableViews.add(mediaView)

        val icon = view.iconView
        val adChoices = view.adChoicesView

        // The frame inside the ad-choices slot is the first argument when it is present; otherwise
        // the whole assets view is used.
        ad.registerViewForInteraction(
            adChoices?.getChildAt(0) as? FrameLayout ?: view,
            mediaView,
            icon,
            clickableViews
        )
    }
}
