/*
 * Loads a Yandex native ad as a mediation banner. requestAd moves to the main thread, where a
 * NativeAdLoader starts with image auto-loading and this object as its load listener. When an ad
 * arrives, this object becomes its event listener. About 10 ms later, on the main thread, a
 * YandexNativeAd is set up and its content view is stored for getView. Failures from the loader or
 * from building the content go to the mediation failure path, and impressions report revenue
 * through YandexUtils.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.sdk.base.TaskExecutor
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

internal class YandexNativeLoader(placementId: String) : MediationBannerAdBase(placementId),
    NativeAdLoadListener, NativeAdEventListener {

    private var view: View? = null

    init {
        isWaitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        // Clears the stored view, so getView returns null after disposal.
        setView(null)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val configBuilder = NativeAdRequestConfiguration.Builder(placementId)
            .setShouldLoadImagesAutomatically(true)
        NativeAdLoader(context).apply {
            setNativeAdLoadListener(this@YandexNativeLoader)
        }.loadAd(configBuilder.build())
    }

    override fun getView(): View? {
        return view
    }

    fun setView(view: View?) {
        this.view = view
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        nativeAd.setNativeAdEventListener(this)
        // The context is read now, when the callback arrives, and used later when the posted task
        // runs.
        val adContext = context
        TaskExecutor.postMainDelayed(10) {
            // Skips building the content if the ad was marked failed during the delay.
            if (isFailed) return@postMainDelayed
            val nativeAdContent = YandexNativeAd()
            nativeAdContent.nativeAd = nativeAd
            try {
                nativeAdContent.setupContent(adContext, this)
                // onNativeAdLoaded is passed as the callback of getContentView, so success is
                // reported from there rather than directly here.
                view = nativeAdContent.getContentView { onNativeAdLoaded() }
            } catch (e: Throwable) {
                // Any throwable from setupContent or getContentView becomes a load failure with
                // code 0. It uses the exception message, or a fallback text when the message is
                // null.
                onAdFailedToLoad(e.message ?: "Native content is empty", 0)
            }
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        YandexUtils.reportAdFailure(this, error)
    }

    override fun onReturnedToApplication() {}

    override fun onImpression(impressionData: ImpressionData?) {
        YandexUtils.reportImpression(this, impressionData)
    }

    override fun onLeftApplication() {}
}
