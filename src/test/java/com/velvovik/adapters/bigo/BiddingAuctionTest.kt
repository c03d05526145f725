package com.velvovik.adapters.bigo

import com.velvovik.internal.services.ServiceLocator
import com.velvovik.adapters.APPLOVIN
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.Placeholders

/** B6: bidding units bid, the auction picks the winner and its clearing price, the winner shows, bidders hear the result. */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class BiddingAuctionTest {

    @Before
    fun setUp() = resetSdk()

    /**
     * Notices read "<network> <win|loss> <slot> <price> ..."; spaces around the slot keep one slot
     * from matching inside another.
     */
    private fun notices(slot: String) = Placeholders.notices().filter { " $slot " in it }

    @Test
    fun higherBidWinsAtTheSecondPriceIsShownAndBothBiddersAreTold() {
        val manager = startWith(network("Bigo", """{"AppID":"b1","inter_rtb":"bigo-slot"}"""),
            network("Pangle", """{"AppID":"p1","inter_rtb":"pangle-slot"}"""))
        val events = loadAndShow(manager, false)
        val bigo = Placeholders.cpm("bigo-slot")
        val pangle = Placeholders.cpm("pangle-slot")
        // The expectations below hold only with Pangle's bid above Bigo's.
        assertEquals(true, pangle > bigo)
        assertEquals(listOf("shown Pangle", "impression Pangle", "complete", "closed"), events)
        // Win at the second price; Bigo's loss carries the winner's price and name, reason 102 -> 101.
        val win = notices("pangle-slot").first().split(' ')
        val loss = notices("bigo-slot").first().split(' ')
        assertEquals(listOf("Pangle", "win", "pangle-slot"), win.take(3))
        // The winner pays the loser's bid: Pangle at 3.0 over Bigo at 2.0 clears at 2.0.
        assertEquals(bigo, win[3].toDouble(), 1e-9)
        assertEquals(listOf("Bigo", "loss", "bigo-slot"), loss.take(3))
        assertEquals(pangle, loss[3].toDouble(), 1e-9)
        assertEquals(listOf("Pangle", "101"), loss.drop(4))
    }

    @Test
    fun loneBidderClearsAt80PercentAndAFailedNetworkIsSkipped() {
        // Pangle, listed first, has no content to match against the winner's.
        val manager = startWith(network("Pangle", """{"reward_rtb":"pangle-reward"}"""),
            network("Bigo", """{"AppID":"b1","reward_rtb":"bigo-reward"}"""))
        assertEquals(listOf("shown Bigo", "impression Bigo", "complete", "closed"), loadAndShow(manager, true))
        val price = Placeholders.cpm("bigo-reward")
        val notice = notices("bigo-reward").first().split(' ')
        assertEquals(listOf("Bigo", "win", "bigo-reward"), notice.take(3))
        // A lone bidder pays 80 % of its bid: 2.5 clears at 2.0.
        assertEquals(price * 0.8, notice[3].toDouble(), 1e-9)
        // Pangle without an app id fails its verification and takes no part.
        assertEquals("AppID is empty", ServiceLocator.adapters.getOrCreate("Pangle")!!.errorMessage)
        // A network that failed verification gets no notice at all.
        assertEquals(false, notices("pangle-reward").isNotEmpty())
    }

    @Test
    fun bidAboveTheWaterfallClearsATenthOfTheGapAboveIt() {
        val manager = startWith(APPLOVIN, network("Bigo", """{"AppID":"b1","inter_rtb":"bigo-wf"}"""))
        assertEquals(listOf("shown Bigo", "impression Bigo", "complete", "closed"), loadAndShow(manager, false))
        // The loaded AppLovin ad at its floor lost; Bigo pays the floor plus a tenth of the gap.
        val waterfall = manager.interstitial.waterfall.units[0].cpm
        val win = notices("bigo-wf").first().split(' ')
        assertEquals(listOf("Bigo", "win", "bigo-wf"), win.take(3))
        // Floor 1.0 and bid 3.0 clear at 1.0 + (3.0 - 1.0) × 0.1 = 1.2; the fifth field names the
        // loser as spelled.
        assertEquals(waterfall + (Placeholders.cpm("bigo-wf") - waterfall) * 0.1, win[3].toDouble(), 1e-9)
        assertEquals("Applovin", win[4])
    }
}
