/*
 * Runs a LevelPlay rewarded video for variant 1 and an interstitial for any other variant through
 * the IronSource static API, with results arriving on the inherited listener callbacks. Each
 * request clears adInfo and registers this instance as the global listener before loading. Showing
 * subscribes to impression data only when the SDK reports the ad available; otherwise
 * onAdNotReadyToShow is called.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class InterstitialRewardedAdapter(
    placementId: String,
    private val variant: Int
) : LevelPlayFullscreenAdapter(placementId) {

    override fun requestAd() {
        when(variant) {
            1 -> {
                adInfo = null
                IronSource.setLevelPlayRewardedVideoManualListener(this)
                IronSource.loadRewardedVideo()
            }
            else -> {
                adInfo = null
                IronSource.setLevelPlayInterstitialListener(this)
                IronSource.loadInterstitial()
            }
        }
    }

    override fun showAd(activity: Activity) {
        when(variant) {
            1 -> {
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.addImpressionDataListener(this)
                    IronSource.showRewardedVideo(activity)
                    return
                }
            }
            else -> {
                if (IronSource.isInterstitialReady()) {
                    IronSource.addImpressionDataListener(this)
                    IronSource.showInterstitial(activity)
                    return
                }
            }
        }
        onAdNotReadyToShow()
    }
}
