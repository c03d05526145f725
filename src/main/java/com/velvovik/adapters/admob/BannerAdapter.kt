/*
 * Builds and owns one AdManagerAdView banner for the mediation base. requestAd moves work to the
 * main thread, where onRequestMainThread creates the view, picks an AdMob size, attaches
 * AdViewListener kind 0 and this paid-event listener, then loads. pause and resume forward to the
 * current view. disposeAd hands the view to destroyMainThread and drops the reference.
 */
package com.velvovik.adapters.admob

import android.graphics.Color
import android.view.View
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.mediation.MediationBannerAdBase
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerAdapter(placementId: String) : MediationBannerAdBase(placementId), OnPaidEventListener {

    var adView: AdManagerAdView? = null

    override fun getView(): View? =
        adView

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        // The context comes from contextService, which must be a ServiceContextProvider or this
        // cast throws.
        val view = AdManagerAdView((contextService as ServiceContextProvider).context).apply {
            visibility = View.VISIBLE
        }
        // If the view is not visible, the failure is reported and the method returns before adView
        // is assigned or any load starts.
        if (view.visibility != View.VISIBLE) {
            onAdFailedToLoad("Ad blocked by OS",
                3, 6 * 60 * 1000)
            return
        }
        view.setBackgroundColor(Color.TRANSPARENT)

        val adSize = size
        // Size mode 2 is anchored adaptive, 3 is inline adaptive
        val mode = adSize.mode
        val adaptive = mode == 2
        val width = adSize.width
        // Mode 2 builds an anchored adaptive size from `width` for the current orientation. Mode 3
        // builds an inline adaptive size from `width` and `height`. Any other mode uses sizeId: 1
        // gives MEDIUM_RECTANGLE, 2 gives LEADERBOARD, anything else gives BANNER.
        val adSizeAdmob = if (adaptive) {
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                (contextService as ServiceContextProvider).context, width
            )
        } else if (mode == 3) {
            AdSize.getInlineAdaptiveBannerAdSize(
                width, adSize.height
            )
        } else {
            when (sizeId) {
                1 -> AdSize.MEDIUM_RECTANGLE
                2 -> AdSize.LEADERBOARD
                else -> AdSize.BANNER
            }
        }
        view.setAdSize(adSizeAdmob)
        view.adUnitId = placementId
        view.adListener = AdViewListener(this, 0)
        view.onPaidEventListener = this

        // adView is assigned before loadAd because AdViewListener's onAdLoaded reads
        // adView.responseInfo.
        adView = view
        view.loadAd(createRequest().build())
    }

    override fun onPaidEvent(value: AdValue) {
        reportPaidEvent(value)
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AdView) {
            target.destroy()
        }
    }

    override fun pause() {
        adView?.pause()
    }

    override fun resume() {
        adView?.resume()
    }

    /**
     * Base disposal runs first, then the view is queued for destruction. Nulling adView makes
     * getView return null and pause and resume do nothing.
     */
    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }
}
