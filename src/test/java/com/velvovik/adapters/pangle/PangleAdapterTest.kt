/*
 * Runs every Pangle format through one started SDK. An interstitial is shown and tapped by hand, a
 * rewarded ad goes through loadAndShow, an MREC banner is bid for, and a native unit is shown as
 * the banner. The second test checks that a blank banner slot gives no bid result.
 */
package com.velvovik.adapters.pangle

import ads.AdSize
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.activity
import com.velvovik.adapters.bidForBanner
import com.velvovik.adapters.closeScreen
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadBanner
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapAd
import com.velvovik.adapters.tapNativeBanner
import com.velvovik.sdk.runUntil
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B9 Pangle: banner, native, interstitial and rewarded ads load through bidding and show. */
@RunWith(RobolectricTestRunner::class)
class PangleAdapterTest {

    @Before
    fun setUp() = resetSdk()

    @Test
    fun everyFormatLoadsByBiddingAndShows() {
        val manager = startWith(network("Pangle", """{"AppID":"p1","inter_rtb":"pi","reward_rtb":"pr","banner_native_rtb":"pn"}"""))
        // The interstitial's placeholder screen is up until closed, and takes taps.
        manager.loadInterstitial()
        runUntil { manager.interstitial.state == 1.toByte() }
        val shown = ShowEvents()
        // There is no wait for the impression before tapAd, yet the expected list still puts
        // clicked after impression.
        manager.showInterstitialAd(0, activity, shown)
        tapAd()
        closeScreen(shown)
        assertEquals(listOf("shown Pangle", "impression Pangle", "clicked", "complete", "closed"), shown.list)
        assertEquals(listOf("shown Pangle", "impression Pangle", "complete", "closed"), loadAndShow(manager, true))
        // The cast fails the test if bidForBanner returns null or a different agent type.
        val banner = bidForBanner(manager, "Pangle", """{"banner_rtb":"pb"}""", AdSize.MREC) as PangleBannerAgent
        assertNotNull(banner.getView())
        val (view, events) = loadBanner(manager)
        assertEquals(listOf("Ad pn", "Learn more", "clicked"), tapNativeBanner(view, events))
    }

    @Test
    fun blankSlotIsTheSdksConfigurationError() {
        // The settings carry only AppID, so the only slot in play is the blank banner_rtb passed
        // below.
        val manager = startWith(network("Pangle", """{"AppID":"p1"}"""))
        assertNull(bidForBanner(manager, "Pangle", """{"banner_rtb":" "}""", AdSize.BANNER))
    }
}
