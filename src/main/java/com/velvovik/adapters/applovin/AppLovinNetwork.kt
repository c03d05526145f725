package com.velvovik.adapters.applovin

import ads.AdSize
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.mediation.NetworkInfo

/**
 * The "AppLovin" network. Its settings carry the SDK key ("SdkKey", the app id) and optional zone
 * ids ("banner_ZoneID", "banner_ZoneIDMREC", "banner_ZoneIDLEAD", "inter_ZoneID", "reward_ZoneID");
 * without a zone the ad is requested by size.
 */
class AppLovinNetwork : AppLovinAdapter("AppLovin") {

    override fun prepareSettings(info: NetworkInfo) {
        val key = (info as MediationNetworkInfo).settings.optString("SdkKey")
        // An empty key keeps the appID already set.
        if (key.isNotEmpty()) appID = key
    }

    private fun zoneId(info: NetworkInfo, adType: Int, size: AdSize?): String {
        val network = info as MediationNetworkInfo
        // Without a placement key there is no zone, and the empty id requests the ad by size.
        val key = network.getPlacementId("ZoneID", adType, size, true, true) ?: return ""
        return network.settings.optString(key)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): MediationBannerAdBase =
        AppLovinBannerAd(zoneId(info, 1, size), sdk)

    override fun initInterstitial(info: NetworkInfo): MediationAdBase =
        AppLovinFullscreenAd(zoneId(info, 2, null), sdk, 0)

    override fun initRewarded(info: NetworkInfo): MediationAdBase =
        AppLovinFullscreenAd(zoneId(info, 4, null), sdk, 1)
}
