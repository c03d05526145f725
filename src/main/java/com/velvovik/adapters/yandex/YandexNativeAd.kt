/*
 * Adapts a loaded Yandex NativeAd to the mediation native layout. createAdView returns a feedback
 * ImageView only when the ad offers feedback, and createImageView returns a Yandex MediaView only
 * when there is video or a main image; otherwise each returns null. bindView wraps the assets view
 * in a NativeAdView, builds a NativeAdViewBinder that maps each asset view to its Yandex role, and
 * binds the ad to it. destroy detaches the event listener and drops the ad.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.NativeAdContent
import com.velvovik.sdk.nativead.NativeAssetsView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import kotlin.math.roundToInt

class YandexNativeAd() : NativeAdContent() {

    var nativeAd: NativeAd? = null

    override fun destroy() {
        nativeAd?.setNativeAdEventListener(null)
        nativeAd = null
    }

    override fun createAdView(context: Context): View? {
        // A null ad, null assets or unavailable feedback each give null here, so no ad-choices
        // view is created.
        if (nativeAd?.adAssets?.isFeedbackAvailable != true) return null
        val adChoices = ImageView(context)
        adChoices.scaleType = ImageView.ScaleType.FIT_CENTER
        val density = context.resources.displayMetrics.density
        val width = (density * 15).roundToInt()
        // The view is 15 by 20 dp; at density 3 this is 45 by 60 px.
        val height = (density * 20).roundToInt()
        adChoices.layoutParams = FrameLayout.LayoutParams(width, height)
        return adChoices
    }

    override fun createImageView(context: Context): View? {
        return if (!hasVideoContent && mainImage == null) null else MediaView(context)
    }

    @Throws(NativeAdException::class)
    override fun bindView(view: NativeAssetsView) {
        val ad = nativeAd ?: throw UnsupportedOperationException()
        val nativeAdView = NativeAdView(view.context)
        view.attachAdView(nativeAdView)

        val builder = NativeAdViewBinder.Builder(nativeAdView)
            .setIconView(view.iconView)
            .setTitleView(view.headlineView)
            .setDomainView(view.storeView)
            .setCallToActionView(view.callToActionView)
            .setPriceView(view.priceView)
            .setSponsoredView(view.advertiserView)
            .setAgeView(view.adLabelView)

        (view.mediaView?.getChildAt(0) as? MediaView)?.let {
            // The media view is bound only when the slot's first child is a Yandex MediaView;
            // otherwise the binder gets none.
            builder.setMediaView(it)
        }

        (view.adChoicesView?.getChildAt(0) as? ImageView)?.let {
            // The feedback view is bound only when the ad-choices slot holds an ImageView.
            builder.setFeedbackView(it)
        }

        view.bodyView?.let {
            // A body whose text equals the ad's warning is bound as the warning view instead of
            // the body.
            if (it.text == ad.adAssets.warning) builder.setWarningView(it)
            else builder.setBodyView(it)
        }

        builder.setReviewCountView(view.reviewCountView)

        // bindNativeAd can throw NativeAdException, as declared on this method. In that case the
        // visibility below is never set.
        ad.bindNativeAd(builder.build())

        nativeAdView.visibility = View.VISIBLE
    }
}
