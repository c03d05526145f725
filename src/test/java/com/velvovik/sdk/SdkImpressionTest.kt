/*
 * Checks how a shown ad is priced and reported. ImpressionInfo turns an AdInfo's cpm into a
 * per-impression value under the analytics priceFactor and mode bits, and FullscreenContent sends
 * the analytics event and counts the impression. Agent is a MediationAdBase that loads and shows
 * at once, and Info is a fixed AdInfo, so no network SDK runs. setUp clears the SDK and adds a
 * receiver that records every analytics event in order for the tests to read.
 */
package com.velvovik.sdk

import ads.AdInfo
import ads.AdType
import android.app.Activity
import android.os.Bundle
import com.bumptech.glide.l_2
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B8: the impression price and the analytics events of a shown ad. */
@RunWith(RobolectricTestRunner::class)
class SdkImpressionTest {
    /**
     * Reports loaded inside requestAd and shown inside showAd, so nothing waits on a looper or a
     * network.
     */
    private class Agent(network: String, unit: String) : MediationAdBase(unit) {
        init {
            networkInfo = MediationNetworkInfo(network)
        }

        override fun requestAd() = onAdLoaded()

        override fun showAd(activity: Activity) = onAdShown()
    }

    private class Info(override val network: String, override val identifier: String, override val cpm: Double,
                       override val priceAccuracy: Int) : AdInfo {
        override val adType = AdType.Interstitial
        override val creativeIdentifier: String? = null
    }

    private val events = ArrayList<Pair<String, Bundle>>()

    @Before
    fun setUp() {
        resetSdk()
        // clearSdk in resetSdk empties the receivers, so this list gets only this test's events.
        ServiceLocator.analytics.receivers.add { name, params -> events.add(name to params) }
    }

    @Test
    fun impressionPriceIsPerImpressionWithThePriceFactor() {
        // In mode 1 the value is cpm / 1000 × priceFactor: 2.5 / 1000 × 0.5 = 0.00125.
        ServiceLocator.analytics.priceFactor = 0.5f
        ServiceLocator.analytics.mode = 1
        assertEquals(0.00125, ImpressionInfo(Info("AppLovin", "u", 2.5, 0)).cpmValue, 1e-12)
        // Bit 0x80 without 0x200 keeps the network's own price; accuracy 2 reports nothing.
        ServiceLocator.analytics.mode = 0x80
        // 2.5 / 1000 = 0.0025, so only the 0.5 factor was left out.
        assertEquals(0.0025, ImpressionInfo(Info("AppLovin", "u", 2.5, 0)).cpmValue, 1e-12)
        assertEquals(0.0, ImpressionInfo(Info("AppLovin", "u", 2.5, 2)).cpm, 0.0)
        // The identifier decides the reported network: the ca-app-pub-1/2 unit reports
        // DSPExchange, and the plain one stays AdMob.
        assertEquals("DSPExchange", ImpressionInfo(Info("AdMob", "ca-app-pub-1/2", 1.0, 0)).network)
        assertEquals("AdMob", ImpressionInfo(Info("AdMob", "plain", 1.0, 0)).network)
        // clearSdk does not reset priceFactor, so the test restores 1 itself.
        ServiceLocator.analytics.priceFactor = 1f
    }

    @Test
    fun shownAdSendsItsEventsAndCountsOneImpression() {
        // Waits for initialization, so the manager's remoteConfig is settled before the waterfall
        // name is set on it.
        val manager = startManager("demo", true, ArrayList<l_2>())
        awaitInit(manager)
        manager.remoteConfig.waterfall = "wf"
        ServiceLocator.analytics.mode = 1
        val controller = AdController(AdType.Interstitial, RemoteConfig(), FloatArray(0), null)
        controller.manager = manager
        // With a cpm of 1.5, the event's price is 1.5 × 1000 = 1500.
        val agent = Agent("AppLovin", "unit").apply { cpm = 1.5; this.manager = controller.waterfall }
        val content = FullscreenContent(controller, null)
        val depth = ServiceLocator.impressionDepth

        // One TryShow event is sent, then the same agent is shown twice; the single recorded event
        // and the depth rising by one show that these shows sent no event in mode 1 and counted
        // one impression.
        content.sendAnalyticsEvent("TryShow", agent)
        content.show(agent)
        content.show(agent)

        val (name, params) = events.single()
        assertEquals("PSV_AdEvent", name)
        assertEquals("Interstitial", params.getString("ad"))
        assertEquals("TryShow", params.getString("action"))
        assertEquals("AppLovin", params.getString("adapter"))
        assertEquals(1500L, params.getLong("price"))
        assertEquals("wf", params.getString("waterfall"))
        assertEquals(depth + 1, ServiceLocator.impressionDepth)
        // A Last Page event needs bit 4, which this mode lacks.
        events.clear()
        content.sendAnalyticsEvent("Closed", Agent("LastPage", "house"))
        assertEquals(0, events.size)
    }
}
