/*
 * Loads a Pangle rewarded ad for the placement and shows the stored one. This agent listens for
 * the show events and for the reward.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd

/** Pangle rewarded ad, loaded for a bid; the earned reward completes the ad. */
internal class PangleRewardedAgent(id: String) : PangleFullscreenAgent<PAGRewardedAd>(id), PAGRewardedAd.RewardListener {

    override fun requestAd() {
        PAGRewardedAd.loadAd(placementId, this)
    }

    override fun showAd(activity: Activity) {
        val loaded = getPangleAd() as? PAGRewardedAd ?: return onAdNotReadyToShow()
        loaded.show(activity, this)
    }

    /**
     * Each reward callback reports completion, and the reward item itself is not used.
     */
    override fun onUserEarnedReward(item: PAGRewardItem) = onAdCompleted()
}
