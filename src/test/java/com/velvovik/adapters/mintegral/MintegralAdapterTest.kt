package com.velvovik.adapters.mintegral

import android.app.Activity
import com.velvovik.adapters.BidServer
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.awaitBidContent
import com.velvovik.adapters.runUntil
import com.velvovik.adapters.bid
import com.velvovik.adapters.startWith
import com.velvovik.sdk.resetSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** B9 Mintegral: bid-token interstitial, rewarded and native ads through the SDK. */
@RunWith(RobolectricTestRunner::class)
class MintegralAdapterTest {
    private val settings = JSONObject().put("appId", "1001").put("appKey", "key")
        .put("inter_rtb", "11_21").put("reward_rtb", "12_22").put("banner_native_rtb", "13_23")

    @Before
    fun setUp() { resetSdk(); com.velvovik.internal.services.ServiceLocator.debugMode = true; org.robolectric.shadows.ShadowLog.stream = System.out }

    @Test
    fun interstitialLoadsFromTheBidTokenAndShows() {
        BidServer { bid(2.5, "token-" + it.getString("tagid")) }.use { server ->
            val manager = startWith("Mintegral", settings)
            val agent = awaitBidContent(manager.interstitial) as MintegralAd
            val request = server.requests.first { it.getString("tagid") == "11_21" }
            assertEquals("Mintegral", request.getString("net"))
            assertEquals(2, request.getInt("format"))
            assertTrue(request.getString("buyeruid").isNotEmpty())
            assertTrue(agent.isAdCached)
            assertEquals(2.5, agent.cpm, 0.0)

            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val events = ShowEvents()
            manager.showInterstitialAd(0, activity, events)
            runUntil { events.events.contains("shown") }
            ShadowDialog.getLatestDialog().dismiss()
            runUntil { events.events.contains("closed") }
            assertEquals("Mintegral", events.impression!!.network)
        }
    }
}
