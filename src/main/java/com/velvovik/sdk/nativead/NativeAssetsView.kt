package com.velvovik.sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velvovik.internal.impl.NativeViewContainer

/** The view a native ad is bound to: the asset views the network adapters fill and register. */
class NativeAssetsView(context: Context) : NativeViewContainer(context) {
    var headlineView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
    var advertiserView: TextView? = null
    var iconView: ImageView? = null
    var storeView: TextView? = null
    var priceView: TextView? = null
    var adLabelView: TextView? = null
    var reviewCountView: TextView? = null
    var mediaView: ViewGroup? = null
    var adChoicesView: ViewGroup? = null
    /**
     * Filled by the adapters. It stays empty until an adapter adds its views.
     */
    val clickableViews = ArrayList<View>()

    /** The native ad shown in this view. */
    var shownAd: NativeAd? = null
        /**
         * Only setNativeAd changes the shown ad. Nothing here clears it, and destroy is not called
         * on a replaced ad.
         */
        private set

    fun setNativeAd(ad: NativeAd) {
        shownAd = ad
    }

    fun attachAdView(view: View) {
        // The network's view becomes a child of this container.
        addView(view)
    }
}
