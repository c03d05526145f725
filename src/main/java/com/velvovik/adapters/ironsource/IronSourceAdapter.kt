/*
 * prepareSettings takes the app key from "AppKey". initMain starts the SDK with that key after
 * handing the current activity, if there is one, to the SDK's context provider. initBidding offers
 * an agent only for format codes 1, 2 and 4, and only when the settings' "mediation" value is
 * "is". The banner, interstitial and rewarded units take their ids from the remote setting for
 * codes 1, 2 and 4. The version strings are fixed values and are not read from the SDK.
 */
package com.velvovik.adapters.ironsource

import ads.AdSize
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd

/**
 * The ironSource network. Settings naming ironSource's own mediation ("mediation": "is") make it
 * bid through LevelPlay; otherwise its demand-only instances ("inter_rtb", "reward_rtb",
 * "banner_rtb[MREC|LEAD]") join the waterfall. "AppKey" is the app's key.
 */
class IronSourceAdapter : MediationWrapper("IronSource"), InitializationListener {

    override fun getVersionAndVerify(): String = "8.0.0"

    override fun getAdapterVersion(): String = "8.0.0.0"

    override fun getRequiredVersion(): String = "8.0.0"

    override fun getVerifyError(): String? = if (appID.isEmpty()) "AppKey is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        (info as MediationNetworkInfo).settings.optString("AppKey").let { if (it.isNotEmpty()) appID = it }
    }

    override fun initMain() {
        // The activity is handed over before init is called; when there is no current activity,
        // this step is skipped.
        getContextService().activityOrNull?.let {
            ContextProvider.getInstance().updateActivity(it)
        }
        IronSource.init(getContextService().getContext(), appID, this)
    }

    override fun onInitializationComplete() {
        onInitialized()
    }

    override fun initBidding(format: Int, info: NetworkInfo, size: AdSize?): BiddingAd? {
        if (format != 1 && format != 2 && format != 4) return null
        if ((info as MediationNetworkInfo).settings.optString("mediation") != "is") return null
        return BiddingAdapter(appID, format, info)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): MediationBannerAdBase =
        BannerAdapter(getRemoteUnitId(info, 1, size), 0)

    override fun initInterstitial(info: NetworkInfo): MediationAdBase =
        IronSourceDemandOnlyAd(getRemoteUnitId(info, 2, null), 0)

    /**
     * The same demand-only class serves both fullscreen formats, told apart by the last argument:
     * interstitials pass 0 and rewarded ads pass 1.
     */
    override fun initRewarded(info: NetworkInfo): MediationAdBase =
        IronSourceDemandOnlyAd(getRemoteUnitId(info, 4, null), 1)
}
