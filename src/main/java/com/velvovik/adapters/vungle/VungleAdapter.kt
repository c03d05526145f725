/*
 * Starts the Vungle SDK with the app id read from the settings and reports the init result to the
 * wrapper. It then hands out bidding units whose buyer token comes from VungleAds.getBiddingToken.
 * VungleBidding.createAd builds the ad object from the format, placement id and markup.
 */
package com.velvovik.adapters.vungle

import ads.AdSize
import android.content.Context
import com.velvovik.adapters.mintegral.MintegralAd
import com.velvovik.adapters.mintegral.ServerBiddingAd
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

/**
 * The Vungle (Liftoff) network (bidding only). Settings: "appId", and per format the bidding
 * placement id under the remote field ("inter_rtb", "reward_rtb", "banner_native_rtb").
 */
internal class VungleAdapter : MediationWrapper("Vungle"), InitializationListener {

    override fun getVersionAndVerify(): String = VungleAds.getSdkVersion()

    override fun getAdapterVersion(): String = "7.4.1.0"

    override fun getRequiredVersion(): String? = null

    override fun getVerifyError(): String? = if (appID.isEmpty()) "AppID is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        // Only an empty id is filled. A missing "appId" key leaves it empty, which getVerifyError
        // then reports.
        if (appID.isEmpty()) appID = (info as MediationNetworkInfo).settings.optString("appId")
    }

    override fun initMain() {
        VungleAds.init(getContextService().getApplication(), appID, this)
    }

    override fun onSuccess() = onInitialized()

    /**
     * The error's message becomes the init failure text.
     */
    override fun onError(vungleError: VungleError) = onInitialized(vungleError.errorMessage)

    /** Interstitial (2), rewarded (4) and banner-native (9) units for a configured placement. */
    override fun initBidding(format: Int, info: NetworkInfo, size: AdSize?): BiddingAd? {
        // Any other format, for example 1, gets no Vungle unit and returns null.
        if (format != 2 && format != 4 && format != 9) return null
        val placement = getRemoteSetting(info, format, size, true, true) ?: return null
        return VungleBidding(placement, format, info)
    }
}

/** Vungle's bidding unit: the winner loads the bid's ad markup. */
internal class VungleBidding(placement: String, format: Int, info: NetworkInfo) :
    ServerBiddingAd(placement, format, info) {

    override fun buyerToken(context: Context): String? = VungleAds.getBiddingToken(context)

    /**
     * Format 2 builds the interstitial and 4 the rewarded ad. Since initBidding lets only 2, 4 and
     * 9 through, the else branch covers 9 for units made there.
     */
    override fun createAd(): MediationAdBase = when (format) {
        2 -> MintegralAd(placementId, markup)
        4 -> VungleRewardedAd(placementId, markup)
        else -> VungleBannerAd(placementId, markup)
    }
}
