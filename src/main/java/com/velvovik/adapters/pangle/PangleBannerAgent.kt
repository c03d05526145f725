/*
 * Requests a Pangle banner at the agent's width and height. On load it stores the ad through
 * AdapterHelpers, takes the listener role for the ad's interactions and keeps the banner view that
 * getView hands out. Load errors go to AdapterHelpers.reportNativeError, and disposeAd clears both
 * the ad and the view.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGBaseAd
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.velvovik.mediation.MediationBannerAdBase
import helpers.AdapterHelpers

/** Pangle banner of the requested size, loaded for a bid; its taps are the agent's clicks. */
internal class PangleBannerAgent(id: String) : MediationBannerAdBase(id), PangleAdHolder,
    PAGBaseAd.LoadListener<PAGBannerAd>, PAGBaseAd.InteractionListener {

    private var ad: PangleAd? = null
    private var view: View? = null

    override fun getPangleAd(): PangleAd? = ad

    override fun setPangleAd(ad: PangleAd?) {
        this.ad = ad
    }

    override fun requestAd() {
        PAGBannerAd.loadAd(placementId, size.width, size.height, this)
    }

    override fun onAdLoaded(ad: PAGBannerAd) {
        // A false result from storeNativeAd ends the load here, with no listener, no view and no
        // loaded report.
        if (!AdapterHelpers.storeNativeAd(this, ad)) return
        ad.setAdInteractionListener(this)
        view = ad.getBannerView(context)
        onAdLoaded()
    }

    override fun onAdShowed() {}

    override fun onAdDismissed() {}

    override fun onError(code: Int, message: String) = AdapterHelpers.reportNativeError(this, code, message)

    override fun getView(): View? = view

    override fun disposeAd() {
        super.disposeAd()
        ad = null
        view = null
    }
}
