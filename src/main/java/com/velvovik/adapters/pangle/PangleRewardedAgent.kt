package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGBaseAd
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.velvovik.mediation.MediationAdBase
import helpers.AdUnitStorage

/** Pangle rewarded ad, loaded for a bid; the earned reward completes the ad. */
internal class PangleRewardedAgent(id: String) : MediationAdBase(id), PangleAdHolder,
    PAGBaseAd.LoadListener<PAGRewardedAd>, PAGRewardedAd.RewardListener {

    private var ad: PangleAd? = null

    override fun getPangleAd(): PangleAd? = ad

    override fun setPangleAd(ad: PangleAd?) {
        this.ad = ad
    }

    override fun requestAd() {
        PAGRewardedAd.loadAd(placementId, this)
    }

    override fun onAdLoaded(ad: PAGRewardedAd) {
        if (AdUnitStorage.storeNativeAd(this, ad)) onAdLoaded()
    }

    override fun onError(code: Int, message: String) = AdUnitStorage.reportNativeError(this, code, message)

    override fun showAd(activity: Activity) {
        val loaded = ad as? PAGRewardedAd ?: return onAdNotReadyToShow()
        loaded.show(activity, this)
    }

    override fun onAdShowed() = onAdShown()

    override fun onAdDismissed() = onAdClosed()

    override fun onUserEarnedReward(item: PAGRewardItem) = onAdCompleted()

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }
}
