/*
 * Tests the Chartboost adapter under Robolectric in two ways. The first test starts the SDK with
 * startWith(CHARTBOOST), loads an interstitial, waits for the current agent to be a
 * ChartboostInterstitialAd, then shows it over a DisplayImageActivity and drives a tap and a
 * dismiss. The second test checks the wrapper's verification and start error messages, then feeds
 * an agent cache errors and checks the status codes it sets. resetSdk runs before each test, so
 * neither test depends on state the other leaves.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.events.CacheError
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.velvovik.adapters.CHARTBOOST
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.adScreen
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.runUntil
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** B9 Chartboost: the wrapper starts the SDK with its credentials; the interstitial maps the SDK's callbacks. */
@RunWith(RobolectricTestRunner::class)
class ChartboostNetworkTest {

    @Before
    fun setUp() = resetSdk()

    @Test
    fun wrapperStartsTheSdkAndTheInterstitialReportsItsEvents() {
        val manager = startWith(CHARTBOOST)
        val activity = Robolectric.buildActivity(DisplayImageActivity::class.java).setup().get()
        manager.loadInterstitial()
        // The agent is polled because it is not there at once. The cast on the next line would
        // throw if it ran before loading produced a ChartboostInterstitialAd.
        runUntil { manager.interstitialAds.currentAgent() is ChartboostInterstitialAd }
        val agent = manager.interstitialAds.currentAgent() as ChartboostInterstitialAd
        // The placement and the mediation type are compared as one pair, so a failure shows both
        // values together.
        assertEquals("Home" to "CAS", agent.placementId to agent.mediation.mediationType)

        val events = ShowEvents()
        manager.showInterstitialAd(0, activity, events)
        runUntil { events.impression != null }
        // The tap comes only after the impression is seen, which matches the expected list putting
        // clicked after impression.
        tapAd()
        adScreen().dismiss()
        runUntil { "closed" in events.list }
        assertEquals(listOf("shown Chartboost", "impression Chartboost", "clicked", "complete", "closed"), events.list)
    }

    @Test
    fun badCredentialsFailTheStartAndCacheErrorsMapToTheSdkStatuses() {
        // Verification runs on a fresh ChartboostNetwork with no settings, before any start.
        assertEquals("AppId is empty", ChartboostNetwork().getVerifyError())
        startWith(network("Chartboost", """{"AppId":"not-an-app-id","AppSignature":"nor-a-signature","inter_Location":"Home"}"""))
        val wrapper = ServiceLocator.adapters.getOrCreate("Chartboost")!!
        // The start failure is reported after startWith returns, so the test waits for
        // errorMessage to be set.
        runUntil { wrapper.errorMessage != null }
        assertEquals("StartError: INVALID_CREDENTIALS", wrapper.errorMessage)

        // An empty location finds no ad (33); no connection 32, disabled 36, internal 30.
        val agent = ChartboostInterstitialAd("", Mediation("CAS", "3.6.0", "9.7.0.0"))
        agent.requestAd()
        runUntil { agent.statusCode == 33 }
        for ((code, status) in listOf(CacheError.Code.INTERNET_UNAVAILABLE to 32,
                CacheError.Code.BANNER_DISABLED to 36, CacheError.Code.INTERNAL to 30)) {
            // One agent takes every cache error in turn through a direct onAdLoaded call. Each
            // wait therefore checks the status set by the latest error.
            agent.onAdLoaded("Home", CacheError(code))
            runUntil { agent.statusCode == status }
        }
    }
}
