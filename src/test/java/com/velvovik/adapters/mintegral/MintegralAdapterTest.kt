/*
 * Tests the Mintegral adapter against a local BidServer that answers each bid request with a price
 * and a token. The interstitial and rewarded tests wait for bid content, inspect the request sent
 * and show the ad. The native test loads a banner and checks its assets. Each BidServer sits
 * inside use, so it closes when its test ends. The last test builds agents directly with partly
 * empty MBridgeIds to check how load errors become status codes and messages.
 */
package com.velvovik.adapters.mintegral

import com.velvovik.adapters.BidServer
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.closeScreen
import com.velvovik.adapters.network
import com.velvovik.adapters.awaitBidContent
import com.velvovik.adapters.bid
import com.velvovik.adapters.loadBanner
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapNativeBanner
import com.velvovik.sdk.resetSdk
import com.velvovik.sdk.runUntil
import org.json.JSONObject
import android.app.Activity
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.velvovik.sdk.nativead.NativeAssetsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** B9 Mintegral: bid-token interstitial, rewarded and native ads through the SDK. */
@RunWith(RobolectricTestRunner::class)
class MintegralAdapterTest {
    /**
     * Each format id joins two numbers with an underscore, and the bid requests carry the whole
     * string as tagid.
     */
    private val settings = JSONObject().put("appId", "1001").put("appKey", "key")
        .put("inter_rtb", "11_21").put("reward_rtb", "12_22").put("banner_native_rtb", "13_23")

    @Before
    fun setUp() = resetSdk()

    @Test
    fun interstitialLoadsFromTheBidTokenAndShows() {
        // The token echoes the request's tagid, so each format's unit gets a distinct token.
        BidServer { bid(2.5, "token-" + it.getString("tagid")) }.use { server ->
            val manager = startWith(network("Mintegral", settings.toString()))
            val agent = awaitBidContent(manager.interstitial) as MintegralAd
            // The predicate picks the interstitial's request out of the requests sent for all
            // three configured formats.
            val request = server.requests.first { it.getString("tagid") == "11_21" }
            assertEquals("Mintegral", request.getString("net"))
            assertEquals(2, request.getInt("format"))
            assertTrue(request.getString("buyeruid").isNotEmpty())
            assertTrue(agent.isAdCached)
            // A tolerance of zero means the agent's cpm must equal the bid price exactly.
            assertEquals(2.5, agent.cpm, 0.0)

            // The SDK shows over an activity resumed after it started.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val events = ShowEvents()
            manager.showInterstitialAd(0, activity, events)
            runUntil { events.list.isNotEmpty() }
            closeScreen(events)
            assertEquals(listOf("shown Mintegral", "impression Mintegral", "complete", "closed"), events.list)
        }
    }

    @Test
    fun rewardedRewardsOnlyACompletedView() {
        // Every request gets the same token, since this test only follows the rewarded flow.
        BidServer { bid(1.5, "token") }.use {
            val manager = startWith(network("Mintegral", settings.toString()))
            awaitBidContent(manager.rewarded)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val watched = ShowEvents()
            manager.showRewardedAd(activity, watched)
            runUntil { watched.list.isNotEmpty() }
            closeScreen(watched)
            assertEquals(listOf("shown Mintegral", "impression Mintegral", "complete", "closed"), watched.list)

            // Closed before the end: no reward.
            val agent = awaitBidContent(manager.rewarded) as MintegralAd
            val skipped = ShowEvents()
            manager.showRewardedAd(activity, skipped)
            runUntil { skipped.list.isNotEmpty() }
            // The close is driven with a RewardInfo whose first value is false, and the expected
            // list then has no complete entry.
            agent.onAdClose(null, RewardInfo(false, "", "0"))
            runUntil { "closed" in skipped.list }
            assertEquals(listOf("shown Mintegral", "impression Mintegral", "closed"), skipped.list)
        }
    }

    @Test
    fun nativeShowsAsTheBannerWithItsAssets() {
        BidServer { bid(1.0, "token") }.use {
            val (view, events) = loadBanner(startWith(network("Mintegral", settings.toString())))
            // The banner view's first child is a NativeAssetsView, and its shownAd is the
            // Mintegral native content.
            val content = (view.getChildAt(0) as NativeAssetsView).shownAd as MintegralNativeAd
            assertNotNull(content.icon)
            assertNotNull(content.mainImage)
            assertFalse(content.hasVideoContent)
            // 1540066 ratings read "1M" beside the stars; the privacy link is no rating count.
            assertNull(content.privacyUrl)
            assertEquals("1M", (view.getChildAt(0) as NativeAssetsView).reviewCountView!!.text.toString())
            assertEquals(listOf("Ad 23/0", "Install", "clicked"), tapNativeBanner(view, events))
        }
    }

    @Test
    fun loadFailuresMapThroughErrorParser() {
        // The rewarded agent's third MBridgeIds value is empty, and the native loader's second
        // value is empty. The messages below name the bid token and the unit id as empty.
        val rewarded = MintegralAd(MBridgeIds("12", "22", ""), 1)
        val native = MintegralNativeLoader(MBridgeIds("13", "", "token"))
        rewarded.beginRequest()
        native.beginRequest()
        // Both requests start before the single wait, which holds until both report failure.
        runUntil { rewarded.isFailed && native.isFailed }
        // "...empty" reads as no fill (33).
        assertEquals(33, rewarded.statusCode)
        assertEquals("EXCEPTION_BID_TOKEN_EMPTY: bid token is empty", rewarded.error)
        assertEquals(33, native.statusCode)
        assertEquals("EXCEPTION_UNIT_NOT_FOUND: unit id is empty", native.error)
    }
}
