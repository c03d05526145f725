/*
 * Loads a Pangle interstitial for the placement and shows the stored ad, with this agent as its
 * show listener.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd

/** Pangle interstitial, loaded for a bid. */
internal class PangleInterstitialAgent(id: String) : PangleFullscreenAgent<PAGInterstitialAd>(id) {

    override fun requestAd() {
        PAGInterstitialAd.loadAd(placementId, this)
    }

    override fun showAd(activity: Activity) {
        // A missing stored ad, or one of another type, reports not ready.
        val loaded = getPangleAd() as? PAGInterstitialAd ?: return onAdNotReadyToShow()
        loaded.show(activity, this)
    }
}
