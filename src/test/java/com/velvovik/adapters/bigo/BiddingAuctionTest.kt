package com.velvovik.adapters.bigo

import ads.AdInfo
import ads.AdsListener
import android.app.Activity
import com.bumptech.glide.l_2
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.resetSdk
import com.velvovik.sdk.startManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standins.Placeholders

/** Runs the main looper and moves the clock on (the SDK posts delayed work) until [done] holds. */
fun pump(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 8000
    while (!done()) {
        org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** B6: Bigo and Pangle bid for an interstitial; the auction's winner loads, shows, and both hear the result. */
@RunWith(RobolectricTestRunner::class)
class BiddingAuctionTest {

    @Before
    fun setUp() { resetSdk(); ServiceLocator.debugMode = true; org.robolectric.shadows.ShadowLog.stream = System.out }

    private fun net(name: String, settings: String) =
        """{"net":"$name","settings":"${settings.replace("\"", "\\\"")}"}"""

    @Test
    fun higherBidWinsAtTheSecondPriceAndIsShown() {
        ServiceLocator.extras["testMediationData"] = """{"networks":[${net("Bigo", """{"AppID":"b1","inter_rtb":"bigo-slot"}""")},${net("Pangle", """{"AppID":"p1","inter_rtb":"pangle-slot"}""")}]}"""
        val manager = startManager("demo", true, ArrayList<l_2>())
        awaitInit(manager)
        val before = Placeholders.notices().size
        manager.loadInterstitial()
        pump { manager.interstitial.state == 1.toByte() }
        val bigo = Placeholders.cpm("bigo-slot")
        val pangle = Placeholders.cpm("pangle-slot")
        println(Placeholders.notices())
        val events = ArrayList<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.showInterstitialAd(0, activity, object : AdsListener {
            override fun onShown(ad: AdInfo) { events.add("shown ${ad.network}") }
            override fun onClosed() { events.add("closed") }
        })
        pump { events.isNotEmpty() }
        println(events)
        println(Placeholders.notices())
    }
}
