/*
 * Loads and shows a Bigo interstitial for a placement. requestAd starts a loader with this object
 * as listener. onAdLoaded stores the ad and reports success. showAd attaches interaction callbacks
 * and shows the ad, or reports not-ready when nothing is held or the ad has expired. disposeAd
 * hands the ad to destroyMainThread. Load errors go to BigoHelpers.reportError, while interaction
 * errors become show failures.
 */
package com.velvovik.adapters.bigo

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest
import v1.BigoHelpers

internal class BigoInterstitialAgent(id: String)
    : MediationAdBase(id), AdLoadListener, AdInteractionListener, BigoAdProvider {

    init {
        isWaitForPayments = true
    }

    private var interstitialAd: Ad? = null

    override val ad: Ad?
        get() = interstitialAd

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(interstitialAd)
        interstitialAd = null
    }

    override val isAdCached: Boolean get() {
        // The ad counts as cached only when the base agrees and an SDK ad is held.
        return super.isAdCached && interstitialAd != null
    }

    override fun requestAd() {
        val request = InterstitialAdRequest.Builder().withSlotId(placementId).build()
        InterstitialAdLoader.Builder().withAdLoadListener(this)
            .withExt(BigoHelpers.buildExtras()).build()
            .loadAd(request)
    }

    override fun showAd(activity: Activity) {
        val ad = interstitialAd as? InterstitialAd
        // An expired ad is reported as not ready but is not released here.
        if (ad == null || ad.isExpired) {
            onAdNotReadyToShow()
        } else {
            // Callbacks are attached just before showing, so show-time errors reach onAdError.
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }

    override fun onAdLoaded(ad: Ad) {
        // The cast throws ClassCastException for any non-interstitial ad.
        ad as InterstitialAd
        creativeIdentifier = ad.creativeId
        interstitialAd = ad
        onAdLoaded()
    }

    // Ad Listener

    override fun onAdError(error: AdError) {
        // No fill becomes an Error and any other code becomes an Exception, both carrying the
        // SDK message.
        onAdFailedToShow(
            if (error.code == AdError.ERROR_CODE_NO_FILL) Error(error.message) else Exception(error.message)
        )
    }

    override fun onDestroyMainThread(target: Any) {
        (target as? Ad)?.destroy()
    }

    override fun onError(error: AdError) = BigoHelpers.reportError(this, error)
}
