/*
 * Starts a manager with an AppLovin entry and checks the settings the wrapper applies to the SDK.
 * It also checks the zone and type of the interstitial and rewarded agents, and that an MREC
 * banner request yields an MREC-height creative. A second test checks the key validation messages
 * and how AppLovin error codes map to agent status codes.
 */
package com.velvovik.adapters.applovin

import ads.AdSize
import com.velvovik.adapters.SDK_KEY
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.runUntil
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B9 AppLovin: the wrapper starts the SDK from the configuration and creates agents that map its callbacks. */
@RunWith(RobolectricTestRunner::class)
class AppLovinNetworkTest {

    /**
     * startWith expects the SDK to be reset first, so every test begins here.
     */
    @Before
    fun setUp() = resetSdk()

    @Test
    fun wrapperStartsTheSdkWithItsKeyAndCreatesTheAgentsOfTheConfiguration() {
        val manager = startWith(network("AppLovin", """{"SdkKey":"$SDK_KEY","inter_ZoneID":"inter-zone"}"""))
        manager.loadInterstitial()
        // Only the interstitial is requested, yet the wait also needs a rewarded agent; the
        // manager creates both from the one configuration.
        runUntil { manager.interstitialAds.currentAgent() != null && manager.rewardedAds.currentAgent() != null }
        val wrapper = ServiceLocator.adapters.getOrCreate("AppLovin") as AppLovinNetwork
        assertEquals(SDK_KEY, wrapper.appID)
        assertEquals("cas", wrapper.sdk.mediationProvider)
        assertFalse(wrapper.sdk.settings.termsAndPrivacyPolicyFlowSettings.isEnabled)
        assertFalse(wrapper.sdk.settings.isLocationCollectionEnabled)
        // The interstitial loads by its zone, the rewarded (no zone given) by size.
        val inter = manager.interstitialAds.currentAgent() as AppLovinFullscreenAd
        // The interstitial agent carries type 0 and the rewarded type 1. The rewarded placement is
        // empty because the entry gives no rewarded zone.
        assertEquals("inter-zone" to 0, inter.placementId to inter.type)
        val rewarded = manager.rewardedAds.currentAgent() as AppLovinFullscreenAd
        assertEquals("" to 1, rewarded.placementId to rewarded.type)

        // An MREC banner gets an MREC creative.
        val banner = wrapper.initBanner(manager.remoteConfig.networks[0], AdSize.MREC) as AppLovinBannerAd
        banner.size = AdSize.MREC
        banner.requestAd()
        runUntil { banner.adView != null }
        val creative = banner.adView!!.getChildAt(0).layoutParams
        assertEquals(AdSize.MREC.pixelHeight(banner.context), creative.height)
    }

    @Test
    fun keyChecksAndLoadErrorsMapToTheSdkStatuses() {
        val wrapper = AppLovinNetwork()
        assertEquals("AppId is empty", wrapper.getVerifyError())
        // Dropping one character leaves 85 of the 86 required, which turns the empty-key message
        // into the invalid-key one.
        wrapper.appID = SDK_KEY.drop(1)
        assertEquals("AppId is invalid", wrapper.getVerifyError())

        startWith(network("AppLovin", """{"SdkKey":"$SDK_KEY"}"""))
        val sdk = (ServiceLocator.adapters.getOrCreate("AppLovin") as AppLovinNetwork).also { runUntil { it.isInitialized } }.sdk
        // No fill 33, no connection 32, bad zone 36, not initialized an internal error 30.
        for ((code, status) in listOf(204 to 33, -1009 to 32, -7 to 36, -22 to 30)) {
            val agent = AppLovinFullscreenAd("zone", sdk, 0)
            agent.failedToReceiveAd(code)
            runUntil { agent.statusCode == status }
        }
    }
}
