package com.velvovik.adapters.pangle

import ads.AdSize
import com.velvovik.sdk.nativead.NativeAdView2
import com.velvovik.adapters.bidForBanner
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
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
        val manager = startWith(network("Pangle", """{"AppID":"p1","inter_rtb":"pi","reward_rtb":"pr"}"""))
        assertEquals(listOf("shown Pangle", "impression Pangle", "complete", "closed"), loadAndShow(manager, false))
        assertEquals(listOf("shown Pangle", "impression Pangle", "complete", "closed"), loadAndShow(manager, true))
        val banner = bidForBanner(manager, "Pangle", """{"banner_rtb":"pb"}""", AdSize.MREC) as PangleBannerAgent
        assertNotNull(banner.getView())
        val native = bidForBanner(manager, "Pangle", """{"banner_native_rtb":"pn"}""", AdSize.BANNER) as PangleNativeAd
        assertEquals(true, native.view is NativeAdView2)
    }

    @Test
    fun blankSlotIsTheSdksConfigurationError() {
        val manager = startWith(network("Pangle", """{"AppID":"p1"}"""))
        assertNull(bidForBanner(manager, "Pangle", """{"banner_rtb":" "}""", AdSize.BANNER))
    }
}
