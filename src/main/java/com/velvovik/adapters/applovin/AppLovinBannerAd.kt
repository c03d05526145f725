/*
 * Wraps an AppLovin banner load and display. requestAd asks the ad service for an ad by size or by
 * zone. The load callbacks either report a failure through reportLoadError or, in adReceived,
 * build or reuse a single AppLovinAdView, render the ad into it and report success. The view is
 * held in adView, exposed through getView, paused and resumed with the host, and destroyed on the
 * main thread when the ad is disposed.
 */
package com.velvovik.adapters.applovin

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.AppLovinUtils.reportLoadError
import com.velvovik.mediation.MediationBannerAdBase

class AppLovinBannerAd(
    creativeType: String,
    val sdk: AppLovinSdk
) : MediationBannerAdBase(creativeType), AppLovinAdClickListener, AppLovinAdLoadListener {

    var adView: AppLovinAdView? = null

    override fun adReceived(item: AppLovinAd?) {
        if (item == null) {
            // A null ad is reported as a load failure instead of being passed to the view.
            onAdFailedToLoad("Ad lost view", 0)
            return
        }
        try {
            // The first successful receive builds the view. Later receives reuse the stored
            // adView, whatever sizeId is then. A sizeId other than 0, 1 or 2 throws and is caught
            // below as a load failure.
            val adView = adView ?: AppLovinAdView(
                sdk,
                when (sizeId) {
                    0 -> AppLovinAdSize.BANNER
                    1 -> AppLovinAdSize.MREC
                    2 -> AppLovinAdSize.LEADER
                    else -> throw Exception("Wrong size")
                },
                context
            ).also {
                it.setAdClickListener(this)
                it.layoutParams = createLayoutParams()
                it.visibility = View.VISIBLE
                adView = it
                // The return exits adReceived itself, so a view that is not visible stays in
                // adView but never renders the ad, and onAdLoaded is not called.
                if (it.visibility != View.VISIBLE) {
                    onAdFailedToLoad("Ad blocked by OS", 0, 360_000)
                    return
                }
            }
            adView.renderAd(item)
            onAdLoaded()
        } catch (e: Throwable) {
            onAdFailedToLoad(e.toString(), 0)
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        // Maps AppLovin's numeric error code to a mediation failure through AppLovinUtils.
        reportLoadError(errorCode)
    }

    override fun getView(): View? =
        adView

    /**
     * Only AppLovinAdView targets are destroyed; other targets get just the base handling.
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? AppLovinAdView)?.destroy()
    }

    override fun disposeAd() {
        super.disposeAd()
        // The view is handed to the main-thread destroy before the reference is cleared, so the
        // next adReceived builds a fresh view.
        destroyMainThread(adView)
        adView = null
    }

    override fun requestAd() {
        // With no placement ID the load goes by size: sizeId 0, 1 and 2 pick BANNER, MREC and
        // LEADER, and any other value throws out of requestAd, unlike in adReceived where the
        // throw is caught.
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(
                when (sizeId) {
                    0 -> AppLovinAdSize.BANNER
                    1 -> AppLovinAdSize.MREC
                    2 -> AppLovinAdSize.LEADER
                    else -> throw Exception("Wrong size")
                }, this
            )
        } else {
            // A non-empty placement ID is used as the zone ID, and sizeId is not read on this
            // path.
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    override fun pause() {
        adView?.pause()
    }

    override fun resume() {
        adView?.resume()
    }
}
