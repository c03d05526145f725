/*
 * Wires the Pangle SDK into mediation. prepareSettings reads the app id from the network settings,
 * and initMain starts PAGSdk with that id and the debug flag. The SDK answers through success or
 * fail, and both report to onInitialized, with fail passing the message and code. A bidding unit
 * is made only after a slot id is found for the format and size.
 */
package com.velvovik.adapters.pangle

import ads.AdSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.velvovik.adapters.bigo.BigoBiddingAgent
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd

/**
 * The Pangle network: settings "AppID" and the bidding slots under the keys of getRemoteField
 * ("banner_rtb", "banner_native_rtb", "inter_rtb", "reward_rtb"). Pangle ads load only by bidding.
 */
class PangleAdapter : MediationWrapper("Pangle"), PAGSdk.PAGInitCallback {

    override fun getVersionAndVerify(): String = PAGSdk.getSDKVersion()

    override fun getAdapterVersion(): String = getVersionAndVerify() + ".0"

    override fun getRequiredVersion(): String? = null

    /**
     * Both the wrapper's own flag and the SDK's init result must hold, so a failed PAGSdk init
     * keeps the network uninitialized.
     */
    override val isInitialized: Boolean
        get() = super.isInitialized && PAGSdk.isInitSuccess()

    override fun getVerifyError(): String? = if (appID.isEmpty()) "AppID is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        // Only an empty id is filled, so an id that is already set wins over the settings. A
        // missing key leaves the id empty, and getVerifyError then reports it.
        if (appID.isEmpty()) appID = (info as MediationNetworkInfo).settings.optString("AppID")
    }

    override fun initMain() {
        val config = PAGConfig.Builder().appId(appID).debugLog(ServiceLocator.debugMode).build()
        PAGSdk.init(getContextService().getContext(), config, this)
    }

    override fun success() = onInitialized(null)

    override fun fail(code: Int, message: String) = onInitialized("$message ($code)")

    override fun initBidding(format: Int, info: NetworkInfo, size: AdSize?): BiddingAd? {
        // When no slot is configured for this format and size, no bid unit is made and null is
        // returned.
        val slotId = getRemoteSetting(info, format, size, false, false) ?: return null
        return BigoBiddingAgent(format, info, slotId, 1)
    }
}
