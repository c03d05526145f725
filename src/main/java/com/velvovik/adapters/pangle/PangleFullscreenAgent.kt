/*
 * Shares the load, error, show and dismiss handling of the Pangle interstitial and rewarded
 * agents. The SDK's callbacks map onto the mediation base's onAdLoaded, onAdShown and onAdClosed,
 * and the loaded ad is kept here for the subclasses' showAd.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGBaseAd
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.MediationAdBase
import helpers.AdapterHelpers

/** A Pangle fullscreen ad of type [T], loaded for a bid: its load, show and close callbacks. */
internal abstract class PangleFullscreenAgent<T : PAGBaseAd>(id: String) : MediationAdBase(id), PangleAdHolder,
    PAGBaseAd.LoadListener<T>, PAGBaseAd.InteractionListener {

    private var ad: PangleAd? = null

    override fun getPangleAd(): PangleAd? = ad

    override fun setPangleAd(ad: PangleAd?) {
        this.ad = ad
    }

    override fun onAdLoaded(ad: T) {
        // Loaded is reported only when storeNativeAd accepts the ad.
        if (AdapterHelpers.storeNativeAd(this, ad)) onAdLoaded()
    }

    override fun onError(code: Int, message: String) = AdapterHelpers.reportNativeError(this, code, message)

    override fun onAdShowed() = onAdShown()

    override fun onAdDismissed() = onAdClosed()

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }
}
