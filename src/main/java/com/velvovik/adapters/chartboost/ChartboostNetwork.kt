/*
 * The settings fill the app id and signature, and getVerifyError refuses to start without either
 * one. initMain then starts the SDK with both, on the current activity when there is one and on
 * the application otherwise. The start callback reports success on a null error and otherwise
 * passes the error's text. Interstitials take their location from the settings and carry a
 * Mediation descriptor with this adapter's version.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo

/**
 * The "Chartboost" network: its settings carry "AppId", "AppSignature" and the interstitial
 * location ("inter_Location"). Only interstitials are offered.
 */
class ChartboostNetwork : MediationWrapper("Chartboost"), StartCallback {

    var appSignature = ""

    override fun getVersionAndVerify(): String = Chartboost.getSDKVersion()

    override fun getRequiredVersion(): String = "9.7.0"

    override fun getAdapterVersion(): String = "9.7.0.0"

    /**
     * The app id is checked first, so when both values are empty the error names the AppId.
     */
    override fun getVerifyError(): String? = when {
        appID.isEmpty() -> "AppId is empty"
        appSignature.isEmpty() -> "AppSignature is empty"
        else -> null
    }

    override fun prepareSettings(info: NetworkInfo) {
        val settings = (info as MediationNetworkInfo).settings
        // Only non-empty values overwrite, so an empty setting keeps the id or signature already
        // held.
        settings.optString("AppId").let { if (it.isNotEmpty()) appID = it }
        settings.optString("AppSignature").let { if (it.isNotEmpty()) appSignature = it }
    }

    override fun initMain() {
        val provider = getContextService()
        Chartboost.startWithAppId(provider.activityOrNull ?: provider.getApplication(), appID, appSignature, this)
    }

    override fun onStartCompleted(error: StartError?) {
        onInitialized(error?.toString())
    }

    override fun initInterstitial(info: NetworkInfo): MediationAdBase =
        ChartboostInterstitialAd(
            (info as MediationNetworkInfo).settings.getInterstitialString("Location"),
            Mediation("CAS", "3.6.0", getAdapterVersion())
        )
}
