package com.velvovik.adapters.bigo

import ads.AdSize
import android.view.ViewGroup
import com.velvovik.adapters.bidForBanner
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadBanner
import com.velvovik.adapters.network
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapNativeBanner
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.Placeholders

/** B9 Bigo: banner, native, interstitial and rewarded ads load through bidding and show. */
@RunWith(RobolectricTestRunner::class)
class BigoAdapterTest {

    @Before
    fun setUp() = resetSdk()

    /**
     * The creative's height is read from the first child of the banner's ad view.
     */
    private fun bannerHeight(agent: Any?) = ((agent as BigoAdProvider).ad as sg.bigo.ads.api.BannerAd)
        .adView().let { (it as ViewGroup).getChildAt(0).layoutParams.height }

    @Test
    fun everyFormatLoadsByBiddingAndShows() {
        val manager = startWith(network("Bigo", """{"AppID":"b1","inter_rtb":"bi","reward_rtb":"br","banner_native_rtb":"bn"}"""))
        assertEquals(listOf("shown Bigo", "impression Bigo", "complete", "closed"), loadAndShow(manager, false))
        // The same manager serves the rewarded round after the interstitial.
        assertEquals(listOf("shown Bigo", "impression Bigo", "complete", "closed"), loadAndShow(manager, true))

        // The largest Bigo size that fits: an MREC request gets MEDIUM_RECTANGLE.
        val banner = bidForBanner(manager, "Bigo", """{"banner_rtb":"bb"}""", AdSize.MREC)!!
        // An MREC is 250 dp high, compared in pixels for this density.
        assertEquals(Placeholders.px(RuntimeEnvironment.getApplication(), 250), bannerHeight(banner))
        assertEquals("Bigo", banner.network)

        // The native unit shows as the banner view's content and takes taps.
        val (view, events) = loadBanner(manager)
        // The tap helper returns the texts shown in the banner view, then the click.
        assertEquals(listOf("Ad bn", "Learn more", "clicked"), tapNativeBanner(view, events))
    }

    @Test
    fun leaderboardGetsTheBannerSizeAndSdkErrorsMapToTheirCodes() {
        val manager = startWith(network("Bigo", """{"AppID":"b1"}"""))
        // 90 dp is below LARGE_BANNER (100 dp): the plain 50 dp banner is the largest that fits.
        val banner = bidForBanner(manager, "Bigo", """{"banner_rtb":"bl"}""", AdSize.LEADERBOARD)
        assertEquals(Placeholders.px(RuntimeEnvironment.getApplication(), 50), bannerHeight(banner))
        // A blank slot id is the SDK's invalid request: a configuration error, and no ad.
        assertNull(bidForBanner(manager, "Bigo", """{"banner_rtb":" "}""", AdSize.BANNER))
    }
}
