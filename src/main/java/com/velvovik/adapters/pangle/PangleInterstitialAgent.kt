package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGBaseAd
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.velvovik.mediation.MediationAdBase
import helpers.AdUnitStorage

/** Pangle interstitial, loaded for a bid. */
internal class PangleInterstitialAgent(id: String) : MediationAdBase(id), PangleAdHolder,
    PAGBaseAd.LoadListener<PAGInterstitialAd>, PAGBaseAd.InteractionListener {

    private var ad: PangleAd? = null

    override fun getPangleAd(): PangleAd? = ad

    override fun setPangleAd(ad: PangleAd?) {
        this.ad = ad
    }

    override fun requestAd() {
        PAGInterstitialAd.loadAd(placementId, this)
    }

    override fun onAdLoaded(ad: PAGInterstitialAd) {
        if (AdUnitStorage.storeNativeAd(this, ad)) onAdLoaded()
    }

    override fun onError(code: Int, message: String) = AdUnitStorage.reportNativeError(this, code, message)

    override fun showAd(activity: Activity) {
        val loaded = ad as? PAGInterstitialAd ?: return onAdNotReadyToShow()
        loaded.show(activity, this)
    }

    override fun onAdShowed() = onAdShown()

    override fun onAdDismissed() = onAdClosed()

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }
}
