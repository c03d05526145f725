/*
 * Loads and shows a Bigo rewarded video for a placement. requestAd starts a loader that calls back
 * into this object. onAdLoaded keeps the ad and reports success. showAd either reports not-ready,
 * for a missing or expired ad, or attaches reward callbacks and shows it. disposeAd passes the ad
 * to destroyMainThread. Load errors go to BigoHelpers.reportError, while interaction errors are
 * reported as show failures.
 */
package com.velvovik.adapters.bigo

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import v1.BigoHelpers

internal class BigoRewardedAgent(id: String)
    : MediationAdBase(id), AdLoadListener, RewardAdInteractionListener, BigoAdProvider {

    init {
        isWaitForPayments = true
    }

    private var rewardedAd: Ad? = null

    override val ad: Ad?
        get() = rewardedAd

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(rewardedAd)
        rewardedAd = null
    }

    override val isAdCached: Boolean get() {
        // The ad is cached only when the base agrees and a rewarded ad is held.
        return super.isAdCached && rewardedAd != null
    }

    override fun requestAd() {
        val request = RewardVideoAdRequest.Builder().withSlotId(placementId).build()
        RewardVideoAdLoader.Builder().withAdLoadListener(this)
            .withExt(BigoHelpers.buildExtras()).build()
            .loadAd(request)
    }

    override fun showAd(activity: Activity) {
        val ad = rewardedAd as? RewardVideoAd
        // An expired ad is not released here; only not-ready is reported.
        if (ad == null || ad.isExpired) {
            onAdNotReadyToShow()
        } else {
            // Reward callbacks are attached right before showing, so errors during playback reach
            // onAdError.
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }

    override fun onAdLoaded(ad: Ad) {
        // The cast throws ClassCastException for any non-rewarded ad.
        ad as RewardVideoAd
        creativeIdentifier = ad.creativeId
        rewardedAd = ad
        onAdLoaded()
    }

    // Ad Listener

    override fun onError(error: AdError) = BigoHelpers.reportError(this, error)

    override fun onAdError(error: AdError) {
        // No fill is reported as an Error and any other code as an Exception, each carrying the
        // SDK message.
        onAdFailedToShow(
            if (error.code == AdError.ERROR_CODE_NO_FILL) Error(error.message) else Exception(error.message)
        )
    }

    /**
     * Targets that are not an SDK Ad are ignored.
     */
    override fun onDestroyMainThread(target: Any) {
        (target as? Ad)?.destroy()
    }
}
