/*
 * Starts the Yandex MobileAds SDK and reports to the wrapper when it completes. Each format's unit
 * is then built from the remote unit ids.
 */
package com.velvovik.adapters.yandex

import ads.AdSize
import com.velvovik.adapters.ironsource.BannerAdapter
import com.velvovik.adapters.mintegral.MintegralAd
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds

/**
 * The Yandex network: its ad unit ids are in the settings under "banner_rtb[MREC|LEAD]",
 * "inter_rtb" and "reward_rtb"; a banner with a "banner_native_rtb" unit loads a native ad.
 */
class YandexAdapter : MediationWrapper("Yandex"), InitializationListener {

    override fun getVersionAndVerify(): String = MobileAds.getLibraryVersion()

    override fun getAdapterVersion(): String = "26.4.1.0"

    override fun getRequiredVersion(): String? = null

    override fun initMain() {
        MobileAds.initialize(getContextService().getContext(), this)
    }

    /**
     * Completion has no error argument here, so it always reports success.
     */
    override fun onInitializationCompleted() {
        onInitialized()
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): MediationBannerAdBase {
        // A native unit for format 9 at this size takes precedence. Only when there is none is the
        // banner unit of format 1 used.
        val nativeUnit = getRemoteSetting(info, 9, size, true, true)
        return if (nativeUnit != null) YandexNativeLoader(nativeUnit)
        else BannerAdapter(getRemoteUnitId(info, 1, size), 1)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAdBase = MintegralAd(getRemoteUnitId(info, 2, null), 3)

    override fun initRewarded(info: NetworkInfo): MediationAdBase = MintegralAd(getRemoteUnitId(info, 4, null), 4)
}
