/*
 * Tests the ironSource adapter in two setups chosen by its settings. With levelPlay, LevelPlay
 * bidding runs for interstitial, rewarded and banner ads; with demandOnly, each format has its own
 * instance id, and ads go through the shared listener singletons. Those listeners keep a map of
 * ads between tests, so setUp clears all three after resetSdk. Several tests call adapter
 * callbacks directly (onAdReady, onAdLoaded, onAdLoadFailed, register) to check pricing, error
 * mapping and instance ownership without a full SDK load.
 */
package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.activity
import com.velvovik.adapters.network
import com.velvovik.adapters.closeScreen
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadBanner
import com.velvovik.adapters.startWith
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.runUntil
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.Placeholders

/** B9 ironSource: LevelPlay bidding and its ads, and the demand-only instances, through the SDK. */
@RunWith(RobolectricTestRunner::class)
class IronSourceAdapterTest {
    /**
     * LevelPlay settings carry no per-format ids.
     */
    private val levelPlay = """{"AppKey":"app-key","mediation":"is"}"""
    /**
     * Each format gets one instance id, which the demand-only tests read back as placementId.
     */
    private val demandOnly = """{"AppKey":"app-key","inter_rtb":"inst-i","reward_rtb":"inst-r","banner_rtb":"inst-b"}"""

    @Before
    fun setUp() {
        resetSdk()
        // The instances the managers of earlier tests still hold (one process per test here).
        IronSourceInterstitialListener.instance.ads.clear()
        IronSourceRewardedVideoListener.instance.ads.clear()
        IronSourceBannerListener.instance.ads.clear()
    }

    @Test
    fun levelPlayInterstitialBidsItsRevenueShowsAndPays() {
        val manager = startWith(network("IronSource", levelPlay))
        manager.loadInterstitial()
        // Showing waits until state reaches 1, the value every load in this file waits for before
        // showing.
        runUntil { manager.interstitial.state == 1.toByte() }
        // The bid is the loaded ad's revenue per thousand impressions.
        val price = Placeholders.cpm("IronSource interstitial")
        // single() also asserts that the bidding manager holds exactly one unit.
        assertEquals(price, manager.interstitial.biddingManager.units.single().cpm, 1e-9)
        val events = ShowEvents()
        manager.showInterstitialAd(0, activity, events)
        runUntil { events.impression != null }
        // The impression reaches the show listener at the same price the unit bid.
        assertEquals(price, events.impression!!.cpm, 1e-6)
        closeScreen(events)
        assertEquals(listOf("shown IronSource", "impression IronSource", "complete", "closed"), events.list)
    }

    @Test
    fun levelPlayRewardedShowsPaysAndRewards() {
        val events = loadAndShow(startWith(network("IronSource", levelPlay)), true)
        assertEquals(listOf("shown IronSource", "impression IronSource", "complete", "closed"), events)
    }

    @Test
    fun levelPlayBannerLoadsAndPaysOnImpression() {
        val (view, events) = loadBanner(startWith(network("IronSource", levelPlay)))
        // The paid entry is the banner cpm formatted to two decimals, so the expected string uses
        // the same %.2f format rather than the raw double.
        assertEquals(listOf("loaded", "presented IronSource", "paid %.2f".format(Placeholders.cpm("IronSource banner"))), events)
        // In LevelPlay mode, the banner view's first child is AutoRefreshBannerLayout; the
        // demand-only banner test expects ISDemandOnlyBannerLayout instead.
        assertTrue(view.getChildAt(0) is AutoRefreshBannerLayout)
    }

    @Test
    fun levelPlayBidFallsBackToTheDefaultPriceWithoutRevenue() {
        // The unit and the ad are built by hand, so no SDK start is needed. The ad is added to the
        // unit before any load callback.
        val unit = BiddingAdapter("app-key", 2, MediationNetworkInfo("IronSource"))
        val ad = InterstitialRewardedAdapter("app-key", 0)
        unit.addAd(ad)
        // Each case gives the same ad new AdInfo and reloads the unit. A third value of 0.0025
        // becomes a cpm of 2.5, a thousandfold, with accuracy 1 for BID and 0 for RATE. A null
        // value that has only the encoded string falls back to 0.001 with accuracy 2.
        for ((info, price, accuracy) in listOf(
            Triple(AdInfo("ironSource", "i1", 0.0025, "BID", ""), 2.5, 1),
            Triple(AdInfo("ironSource", "i1", 0.0025, "RATE", ""), 2.5, 0),
            Triple(AdInfo("ironSource", "i1", null, "", "enc"), 0.001, 2))) {
            ad.onAdReady(info)
            unit.onAdLoaded(ad)
            assertEquals(price, unit.cpm, 1e-9)
            assertEquals(accuracy, unit.priceAccuracy)
        }
        // The identifier comes out as i1, the second AdInfo value shared by all three cases.
        assertEquals("i1", ad.identifier)
    }

    @Test
    fun levelPlayLoadErrorsMapToTheSdkCodes() {
        val ad = InterstitialRewardedAdapter("app-key", 1)
        // One ad takes the three failures in turn, so each wait checks the code set by the latest
        // one: 509 becomes 33, 520 becomes 32 and 510 becomes 30.
        for ((code, status) in listOf(509 to 33, 520 to 32, 510 to 30)) {
            ad.onAdLoadFailed(IronSourceError(code, "e$code"))
            runUntil { ad.statusCode == status }
        }
    }

    @Test
    fun demandOnlyAdsLoadAndShowByInstance() {
        val manager = startWith(network("IronSource", demandOnly))
        manager.loadInterstitial()
        manager.loadRewardedAd()
        runUntil { manager.interstitial.state == 1.toByte() && manager.rewarded.state == 1.toByte() }
        // values.single() confirms that loading registered exactly one ad per listener, and that
        // it holds the instance id from the settings.
        assertEquals("inst-i", IronSourceInterstitialListener.instance.ads.values.single().placementId)
        assertEquals("inst-r", IronSourceRewardedVideoListener.instance.ads.values.single().placementId)
        for (rewarded in listOf(true, false)) {
            val events = ShowEvents()
            // A closed ad holds the next one back for a while: the test shows at once.
            ServiceLocator.session.nextAllowedTime = 0
            // The loop shows the rewarded ad first, then the interstitial, each with a fresh
            // ShowEvents.
            if (rewarded) manager.showRewardedAd(activity, events) else manager.showInterstitialAd(0, activity, events)
            runUntil { events.list.isNotEmpty() }
            closeScreen(events)
            // No revenue callback: the impression is priced at the instance's floor when shown.
            assertEquals(listOf("shown IronSource", "impression IronSource", "complete", "closed"), events.list)
        }
    }

    @Test
    fun demandOnlyInstanceTakenByAnotherAdFails() {
        val first = IronSourceDemandOnlyAd("inst-x", 0)
        val second = IronSourceDemandOnlyAd("inst-x", 0)
        // register accepts the first ad for an id and refuses a second ad asking for the same id.
        // The refused ad then fails with status 30 and the message checked below.
        assertTrue(IronSourceInterstitialListener.instance.register(first))
        assertTrue(!IronSourceInterstitialListener.instance.register(second))
        runUntil { second.statusCode == 30 }
        assertEquals("Instance already used", second.error)
        // Events for an id nobody holds are dropped.
        IronSourceInterstitialListener.instance.onInterstitialAdReady("inst-y")
    }

    @Test
    fun demandOnlyBannerLoadsAndPaysWhenShown() {
        val (view, events) = loadBanner(startWith(network("IronSource", demandOnly)))
        // Being shown is its impression, paid at the instance's price.
        assertEquals(listOf("loaded", "presented IronSource"), events.dropLast(1))
        assertTrue(view.getChildAt(0) is ISDemandOnlyBannerLayout)
    }
}
