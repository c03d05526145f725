/*
 * Loads a Bigo banner for a mediation placement and gives its view to the banner mediation base.
 * requestAd builds a size-matched request and starts a loader whose callbacks come back to this
 * object. onAdLoaded keeps both the SDK ad and its view, attaches interaction callbacks and
 * reports success. disposeAd hands the ad to destroyMainThread, and onDestroyMainThread destroys
 * any Ad it receives. Errors from loading and from interaction both go to BigoHelpers.reportError.
 */
package com.velvovik.adapters.bigo

import android.view.View
import com.velvovik.mediation.MediationBannerAdBase
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest
import v1.BigoHelpers

internal class BigoBannerAgent(id: String) : MediationBannerAdBase(id), BigoAdProvider,
    AdLoadListener, AdInteractionListener {

    init {
        // Set at construction, so the flag holds for every request this agent makes.
        isWaitForPayments = true
    }

    private var bigoAd: Ad? = null
    private var adView: View? = null

    override fun disposeAd() {
        super.disposeAd()
        // The SDK ad goes to the base's destroyMainThread before the references are cleared, so
        // getView and ad return null afterwards.
        destroyMainThread(bigoAd)
        bigoAd = null
        adView = null
    }

    override fun onAdLoaded(ad: Ad) {
        // The cast throws ClassCastException for any non-banner ad; only BannerAdLoader is started
        // by this class.
        ad as BannerAd
        val view = ad.adView()
        // The view gets its layout params before it is stored, so getView never returns an unsized
        // view.
        view.layoutParams = createLayoutParams()
        creativeIdentifier = ad.creativeId
        bigoAd = ad
        adView = view
        // Interaction callbacks are attached only after a successful load, so interaction errors
        // reach onAdError from this point on.
        ad.setAdInteractionListener(this)
        onAdLoaded()
    }

    override fun onAdOpened() {}

    override fun requestAd() {
        // Largest Bigo size that fits into the requested height
        val request = BannerAdRequest.Builder().withSlotId(placementId).withAdSizes(
            when {
                // If the height is below MEDIUM_RECTANGLE but at least LARGE_BANNER, LARGE_BANNER
                // is requested; any smaller height falls back to BANNER, even one shorter than
                // BANNER itself.
                size.height >= AdSize.MEDIUM_RECTANGLE.height -> AdSize.MEDIUM_RECTANGLE
                size.height >= AdSize.LARGE_BANNER.height -> AdSize.LARGE_BANNER
                else -> AdSize.BANNER
            }
        ).build()

        BannerAdLoader.Builder().withAdLoadListener(this).withExt(
            BigoHelpers.buildExtras()
        ).build().loadAd(request)
    }

    override fun resume() {
        bigoAd?.let {
            // Expiry is checked only on resume. An expired ad is reported as a load failure with
            // code 1001, while bigoAd stays set.
            if (it.isExpired) {
                onAdFailedToLoad("Ad is expired", 1001)
            }
        }
    }

    /**
     * Exposes the SDK ad through BigoAdProvider so the bidding agent can read its bid.
     */
    override val ad: Ad?
        get() = bigoAd

    override fun getView() = adView

    // Ad Listener

    override fun onError(error: AdError) = BigoHelpers.reportError(this, error)

    override fun onAdError(error: AdError) = BigoHelpers.reportError(this, error)

    /**
     * Targets that are not an SDK Ad are ignored.
     */
    override fun onDestroyMainThread(target: Any) {
        (target as? Ad)?.destroy()
    }
}
