/*
 * Loads a Vungle rewarded ad for placementId, passing the optional markup and the user id when one
 * is set, and keeps the ad in handler. The reward callback is reported as the ad's completion.
 */
package com.velvovik.adapters.vungle

import com.velvovik.adapters.mintegral.MintegralAd
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener

internal class VungleRewardedAd(id: String, markup: String?) :
    MintegralAd(id, markup), RewardedAdListener {

    override fun requestAd() {
        val ad = RewardedAd(context.applicationContext, placementId)
        ad.setAdListener(this)
        if (userID.isNotEmpty()) {
            ad.setUserId(userID)
        }
        ad.load(adMarkup as String?)
        handler = ad
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        onAdCompleted()
    }
}
