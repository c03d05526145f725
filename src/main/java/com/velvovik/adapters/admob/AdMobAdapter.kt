package com.velvovik.adapters.admob

import ads.AdBase
import ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.AppOpenAgent
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo

/**
 * The AdMob network ("AdMob" in the configuration): initializes Google Mobile Ads and creates the
 * banner and app-open agents. A banner's ad unit is the network's "banner_AdUnit" setting, or
 * Google's sample banner unit in the demo ad mode.
 */
class AdMobAdapter : MediationWrapper("AdMob"), OnInitializationCompleteListener {

    override fun getVersionAndVerify(): String = MobileAds.getVersion().toString()

    override fun getAdapterVersion(): String = getVersionAndVerify() + ".0"

    override fun getRequiredVersion(): String = "23.0.0"

    /** No bidding agent in this adapter. */
    override fun supportBidding(): Int = 0

    override fun initMain() {
        // Completion comes back through onInitializationComplete on this object.
        MobileAds.initialize(getContextService().getContext(), this)
    }

    override fun onInitializationComplete(status: InitializationStatus) {
        // Any status counts as done. Per-adapter states are not read.
        onInitialized()
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): MediationBannerAdBase =
        BannerAdapter(
            if (isDemoAdMode) "ca-app-pub-3940256099942544/6300978111"
            else (info as MediationNetworkInfo).settings.getBannerString("AdUnit")
        )

    override fun initAppOpenAd(settings: String, manager: AdBase): AppOpenAgent =
        AppOpenAdapter(settings, MediationNetworkInfo(net)).also { it.host = manager as AppOpenAdImpl }
}
