/*
 * Before initMain runs, prepareSettings takes the app id from the settings only when none is set,
 * and getVerifyError rejects an empty one. initMain starts the SDK with that id and the debug
 * flag. The SDK's argument-free onInitialized callback reports success by passing a null error.
 * Each bidding agent gets the slot of its own format; when a format has no slot, it gets no agent.
 */
package com.velvovik.adapters.bigo

import ads.AdSize
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

/**
 * The Bigo network: settings "AppID" and the bidding slots under the keys of getRemoteField
 * ("banner_rtb", "banner_native_rtb", "inter_rtb", "reward_rtb"). Bigo ads load only by bidding.
 */
class BigoAdapter : MediationWrapper("Bigo"), BigoAdSdk.InitListener {

    override fun getVersionAndVerify(): String = BigoAdSdk.getSDKVersionName()

    override fun getAdapterVersion(): String = getVersionAndVerify() + ".0"

    override fun getRequiredVersion(): String? = null

    /**
     * Both the wrapper's own state and the SDK must report that they have started.
     */
    override val isInitialized: Boolean
        get() = super.isInitialized && BigoAdSdk.isInitialized()

    override fun getVerifyError(): String? = if (appID.isEmpty()) "AppID is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        if (appID.isEmpty()) appID = (info as MediationNetworkInfo).settings.optString("AppID")
    }

    override fun initMain() {
        val config = AdConfig.Builder().setAppId(appID).setDebug(ServiceLocator.debugMode).build()
        BigoAdSdk.initialize(getContextService().getContext(), config, this)
    }

    override fun onInitialized() = onInitialized(null)

    override fun initBidding(format: Int, info: NetworkInfo, size: AdSize?): BiddingAd? {
        val slotId = getRemoteSetting(info, format, size, false, false) ?: return null
        return BigoBiddingAgent(format, info, slotId, 0)
    }
}
