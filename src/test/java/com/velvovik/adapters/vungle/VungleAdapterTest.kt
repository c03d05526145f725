/*
 * Tests the Vungle adapter against a local BidServer whose bids carry markup. Interstitial,
 * rewarded and native-banner ads load from the bid and show, while a 204 answer leaves the unit
 * without an ad. Direct calls to onAdFailedToPlay check how play errors reach the content. The
 * private Content class records each error its onError receives, so the play-failure test can
 * inspect what the agent passed on.
 */
package com.velvovik.adapters.vungle

import ads.AdType
import com.velvovik.adapters.BidServer
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.activity
import com.velvovik.adapters.closeScreen
import com.velvovik.adapters.network
import com.velvovik.adapters.awaitBidContent
import com.velvovik.adapters.bid
import com.velvovik.adapters.mintegral.MintegralAd
import com.velvovik.adapters.loadBanner
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapNativeBanner
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.mediation.AdController
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.nativead.NativeAssetsView
import com.velvovik.sdk.resetSdk
import com.velvovik.sdk.runUntil
import com.vungle.ads.InterstitialAd
import com.vungle.ads.VungleError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B9 Vungle: markup interstitial, rewarded and native-ad banner through the SDK. */
@RunWith(RobolectricTestRunner::class)
class VungleAdapterTest {
    /**
     * The banner test puts banner_native_rtb into this same object. Only that test sees it,
     * because JUnit makes a new instance of the class for each test.
     */
    private val settings = JSONObject().put("appId", "vapp").put("inter_rtb", "INTER").put("reward_rtb", "REWARD")

    /** Records what a shown agent reports to its content. */
    private class Content : AdContent(AdController(AdType.Interstitial, RemoteConfig(), FloatArray(0), null), null) {
        // Errors are kept in the order onError receives them, and the play-failure test reads them
        // as entries 0 and 1.
        val errors = ArrayList<Throwable>()
        override fun onError(agent: MediationAdBase, error: Throwable) {
            errors.add(error)
        }
    }

    @Before
    fun setUp() = resetSdk()

    @Test
    fun interstitialShowsAndItsImpressionReachesRevenue() {
        BidServer { bid(3.0, "markup-" + it.getString("tagid")) }.use { server ->
            val manager = startWith(network("Vungle", settings.toString()))
            val agent = awaitBidContent(manager.interstitial)
            assertTrue(agent is MintegralAd && agent.isAdCached)
            // The request is found by its tagid INTER, the interstitial id from the settings.
            val request = server.requests.first { it.getString("tagid") == "INTER" }
            assertEquals("Vungle", request.getString("net"))
            assertTrue(request.getString("buyeruid").isNotEmpty())

            val events = ShowEvents()
            manager.showInterstitialAd(0, activity, events)
            runUntil { events.impression != null }
            // The impression names the network and carries the placement id as its identifier.
            assertEquals("Vungle", events.impression!!.network)
            assertEquals("INTER", events.impression!!.identifier)
            closeScreen(events)
            assertEquals(listOf("shown Vungle", "impression Vungle", "complete", "closed"), events.list)
        }
    }

    @Test
    fun rewardedReportsTheReward() {
        BidServer { bid(3.0, "markup") }.use {
            val manager = startWith(network("Vungle", settings.toString()))
            assertTrue(awaitBidContent(manager.rewarded) is VungleRewardedAd)
            val events = ShowEvents()
            manager.showRewardedAd(activity, events)
            runUntil { events.impression != null }
            closeScreen(events)
            assertEquals(listOf("shown Vungle", "impression Vungle", "complete", "closed"), events.list)
        }
    }

    @Test
    fun noBidLoadsNothing() {
        // The server answers 204 with an empty body, which the unit reports as No bid.
        BidServer { 204 to "" }.use {
            val manager = startWith(network("Vungle", settings.toString()))
            // single() asserts that exactly one bidding unit exists for the interstitial.
            val unit = manager.interstitial.biddingManager.units.single()
            runUntil { unit.error == "No bid" }
            // The status is 33, the same code these tests use elsewhere for no ad.
            assertEquals(33, unit.statusCode)
            assertEquals(null, unit.ad)
        }
    }

    @Test
    fun playFailuresMapAsTheCodeSays() {
        val agent = MintegralAd("INTER", "markup")
        val content = Content()
        agent.contentListener = content
        // The InterstitialAd is built only to be passed to the callback and is never loaded.
        val ad = InterstitialAd(agent.context, "INTER")
        // 307, 10015 and 10038 become a plain Error with the message; others stay the Vungle error.
        agent.onAdFailedToPlay(ad, VungleError(10015, "expired"))
        val other = VungleError(VungleError.AD_NOT_LOADED, "not loaded")
        agent.onAdFailedToPlay(ad, other)
        // Both failures are raised before the wait, so one wait covers both errors reaching the
        // content.
        runUntil { content.errors.size == 2 }
        assertEquals(Error::class.java, content.errors[0].javaClass)
        assertEquals("expired", content.errors[0].message)
        // assertSame proves that an unmapped error reaches the content as the very same object.
        assertSame(other, content.errors[1])
    }

    @Test
    fun bannerMadeOfANativeAdLoadsAndShows() {
        BidServer { bid(2.0, "markup") }.use {
            // On screen: the impression reaches revenue reporting.
            val (view, events) = loadBanner(startWith(network("Vungle", settings.put("banner_native_rtb", "BANNER").toString())))
            val assets = (view.getChildAt(0) as NativeAssetsView).shownAd as VungleNativeAd
            // The advertiser field reads Sponsored for the native ad behind this bid.
            assertEquals("Sponsored", assets.advertiser)
            assertEquals(listOf("Ad BANNER", "Learn more", "clicked"), tapNativeBanner(view, events))
        }
    }
}
