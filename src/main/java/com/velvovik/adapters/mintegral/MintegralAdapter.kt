/*
 * Starts the Mintegral SDK with an app id and key from the settings. For interstitial, rewarded
 * and banner-native formats with a configured placement, it offers a bidding unit,
 * MintegralBidding. The unit's bid comes from the inherited server bidding flow, using the SDK's
 * buyer uid as its token. The winning ad is then built from the placement string and the received
 * markup. The format code picks the ad: 2 and 4 give MintegralAd with 0 and 1, and 9 gives the
 * native loader.
 */
package com.velvovik.adapters.mintegral

import ads.AdSize
import android.content.Context
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBConfiguration
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd

/**
 * The Mintegral network (bidding only). Settings: "appId", "appKey", and per format the bidding
 * placement under the remote field ("inter_rtb", "reward_rtb", "banner_native_rtb") as
 * "<placementId>_<unitId>".
 */
internal class MintegralAdapter : MediationWrapper("Mintegral"), SDKInitStatusListener {

    var appKey = ""

    override fun getVersionAndVerify(): String = MBConfiguration.SDK_VERSION

    override fun getAdapterVersion(): String = "16.8.61.0"

    override fun getRequiredVersion(): String? = null

    override fun getVerifyError(): String? = when {
        appID.isEmpty() -> "AppID is empty"
        appKey.isEmpty() -> "AppKey is empty"
        else -> null
    }

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as MediationNetworkInfo).settings
        // Each value is read only while it is still empty, so a value already held wins over the
        // settings.
        if (appID.isEmpty()) appID = settings.optString("appId")
        if (appKey.isEmpty()) appKey = settings.optString("appKey")
    }

    override fun initMain() {
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.init(sdk.getMBConfigurationMap(appID, appKey), getContextService().getApplication(), this)
    }

    override fun onInitSuccess() = onInitialized()

    /**
     * A null message is replaced by "Init failed", so a failure always passes a non-null error.
     */
    override fun onInitFail(errorMsg: String?) = onInitialized(errorMsg ?: "Init failed")

    /** Interstitial (2), rewarded (4) and banner-native (9) units for a configured placement. */
    override fun initBidding(format: Int, info: NetworkInfo, size: AdSize?): BiddingAd? {
        if (format != 2 && format != 4 && format != 9) return null
        val placement = getRemoteSetting(info, format, size, true, true) ?: return null
        return MintegralBidding(placement, format, info)
    }
}

/** Mintegral's bidding unit: the bid's markup is the bid token the winner loads with. */
internal class MintegralBidding(placement: String, format: Int, info: NetworkInfo) :
    ServerBiddingAd(placement, format, info) {

    override fun buyerToken(context: Context): String? = BidManager.getBuyerUid(context)

    override fun createAd(): MediationAdBase {
        // The placement splits at its first underscore, so "123_456" gives the ids "123" and
        // "456"; without an underscore, the first id is empty and the second is the whole string.
        val ids = MBridgeIds(placementId.substringBefore('_', ""), placementId.substringAfter('_'), markup)
        return when (format) {
            2 -> MintegralAd(ids, 0)
            4 -> MintegralAd(ids, 1)
            else -> MintegralNativeLoader(ids)
        }
    }
}
