/*
 * Bridges the AppLovin SDK into the mediation wrapper. It reports fixed version strings and checks
 * the app ID. In initMain it builds SDK settings, gets the SDK instance and starts initialization
 * with itself as listener, so onSdkInitialized later calls onInitialized. Setup follows one of two
 * paths, chosen by whether AppLovinUtils.initAdUnitIds holds any ad units: with units it needs an
 * activity and sets the provider to "max", without them it uses the application and sets "cas".
 * The sdk field is only assigned in initMain, so onDebugModeChanged and onMuteAdSoundsChanged
 * throw if they run before it.
 */
package com.velvovik.adapters.applovin

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.velvovik.adapters.applovin.AppLovinUtils.disableAutoInitMediationDebugger
import com.velvovik.adapters.applovin.AppLovinUtils.initAdUnitIds
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.PrivacySettings
import kotlin.reflect.KClass

abstract class AppLovinAdapter(net: String) : MediationWrapper(net),
    AppLovinSdk.SdkInitializationListener {

    lateinit var sdk: AppLovinSdk

    override fun getVersionAndVerify(): String {
        return AppLovinSdk.VERSION
    }

    override fun getRequiredVersion(): String = "12.3.1"

    override fun getAdapterVersion(): String = "12.3.1.0"

    override fun getNetworkClass(): KClass<*> =
        AppLovinFullscreenActivity::class

    override fun getVerifyError(): String? {
        val appId = appID
        return when {
            appId.isEmpty() -> "AppId is empty"
            // Any non-empty ID whose length differs from 86 is reported invalid; a null result
            // means the ID passed both checks.
            appId.length != 86 -> "AppId is invalid"
            else -> null
        }
    }

    override fun supportBidding(): Int {
        return 0
    }

    override fun initMain() {
        // The shared list is read at this moment, so ad units added after initMain do not change
        // the chosen path.
        val mediationAdUnits = initAdUnitIds
        val hasMediationAdUnits = mediationAdUnits.isNotEmpty()
        // Initialization with ad units requires an activity context
        val context: ContextWrapper = if (hasMediationAdUnits) {
            // With ad units but no current activity, init stops here by throwing, before any
            // privacy or SDK setup.
            getContextService().activityOrNull
                ?: throw ActivityNotFoundException()
        } else {
            getContextService().getApplication()
        }

        // Privacy flags are pushed before the SDK instance is created, so they are already stored
        // when initializeSdk runs.
        onUserPrivacyChanged(privacySettings)
        val adsSettings = AppLovinSdkSettings(context).apply {
            termsAndPrivacyPolicyFlowSettings.isEnabled = false
            isMuted = false
            // Verbose logging is only switched on here and never forced off; onDebugModeChanged
            // can change it later.
            if (ServiceLocator.debugMode) this.isVerboseLogging = true
            if (hasMediationAdUnits) initializationAdUnitIds = mediationAdUnits
            isCreativeDebuggerEnabled = false
            this.isLocationCollectionEnabled = false
        }
        val adsSdk = AppLovinSdk.getInstance(appID, adsSettings, context)
        sdk = adsSdk
        if (hasMediationAdUnits) {
            adsSdk.mediationProvider = "max"
            try {
                // Failures of the reflective lookup are only logged as warnings, so initialization
                // continues even if the internal properties are missing.
                disableAutoInitMediationDebugger(adsSdk)
            } catch (t: Throwable) {
                warning(t.toString())
            }
        } else {
            adsSdk.setPluginVersion("12.3.1.0")
            adsSdk.mediationProvider = "cas"
        }
        // An empty userID leaves the SDK's user identifier unset.
        if (userID.isNotEmpty()) {
            adsSdk.userIdentifier = userID
        }

        adsSdk.targetingData.keywords = null
        // Completion arrives in onSdkInitialized, which forwards it to the mediation base.
        adsSdk.initializeSdk(this)
    }

    override fun onDebugModeChanged(enable: Boolean) {
        sdk.settings.isVerboseLogging = enable
    }

    override fun onMuteAdSoundsChanged(mute: Boolean) {
        sdk.settings.isMuted = mute
    }

    override fun onUserPrivacyChanged(privacy: PrivacySettings) {
        val context = (getContextService() as ServiceContextProvider).application
        // Each flag is applied only when the privacy settings return a non-null value for
        // AppLovin; null leaves AppLovin's stored value unchanged.
        privacySettings.hasUserConsent("AppLovin")?.let { value ->
            AppLovinPrivacySettings.setHasUserConsent(value, context)
        }
        privacySettings.doNotSell("AppLovin")?.let { value ->
            AppLovinPrivacySettings.setDoNotSell(value, context)
        }
        privacySettings.isAgeRestricted("AppLovin")?.let { value ->
            AppLovinPrivacySettings.setIsAgeRestrictedUser(value, context)
        }
    }

    override fun onSdkInitialized(settings: AppLovinSdkConfiguration) {
        onInitialized()
    }
}
