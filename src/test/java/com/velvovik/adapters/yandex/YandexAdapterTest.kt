/*
 * Drives the Yandex adapter end to end under Robolectric. Each test starts a fresh SDK with one
 * Yandex network whose settings JSON names the units, loads and shows an ad through the shared
 * helpers, and checks the ordered event strings they record. Expected prices come from
 * Placeholders.cpm keyed by unit id, so a price names the unit that served. The last test passes
 * Yandex AdRequestError values straight to a MintegralAd and checks the status each code gives.
 */
package com.velvovik.adapters.yandex

import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.ShowEvents
import com.velvovik.adapters.activity
import com.velvovik.adapters.loadAndShow
import com.velvovik.adapters.loadBanner
import com.velvovik.adapters.network
import com.velvovik.adapters.closeScreen
import com.velvovik.adapters.mintegral.MintegralAd
import com.velvovik.adapters.startWith
import com.velvovik.adapters.tapNativeBanner
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.velvovik.sdk.runUntil
import com.velvovik.sdk.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.Placeholders

/** B9 Yandex: the network's banner, interstitial, rewarded and native ads through the SDK. */
@RunWith(RobolectricTestRunner::class)
class YandexAdapterTest {

    @Before
    fun setUp() = resetSdk()
    /**
     * Maps each format's key to a unit id; the same ids key Placeholders.cpm in the price
     * assertions.
     */
    private val settings = """{"inter_rtb":"R-M-inter","reward_rtb":"R-M-reward","banner_rtb":"R-M-banner"}"""

    @Test
    fun interstitialLoadsShowsAndPaysTheImpressionDataRevenue() {
        val manager = startWith(network("Yandex", settings))
        manager.loadInterstitial()
        // Moves the main looper's clock 10 ms at a time until the interstitial's state reaches 1,
        // before showing it.
        runUntil { manager.interstitial.state == 1.toByte() }
        val events = ShowEvents()
        manager.showInterstitialAd(0, activity, events)
        // The impression arrives after the shown event, so the list is checked only once
        // impression is set.
        runUntil { events.impression != null }
        assertEquals(listOf("shown Yandex", "impression Yandex"), events.list)
        // The impression's revenueUSD, not the configured floor, prices the impression.
        assertEquals(Placeholders.cpm("R-M-inter"), events.impression!!.cpm, 1e-6)
        // Events after the first two must be exactly complete, then closed.
        closeScreen(events)
        assertEquals(listOf("complete", "closed"), events.list.drop(2))
    }

    @Test
    fun rewardedReportsTheReward() {
        // The reward shows up as complete ahead of closed.
        val events = loadAndShow(startWith(network("Yandex", settings)), true)
        assertEquals(listOf("shown Yandex", "impression Yandex", "complete", "closed"), events)
    }

    @Test
    fun bannerLoadsAndPaysOnImpression() {
        val (view, events) = loadBanner(startWith(network("Yandex", settings)))
        // The paid price is formatted to two decimals, so a cpm of 1.234 must appear as "paid
        // 1.23".
        assertEquals(listOf("loaded", "presented Yandex", "paid %.2f".format(Placeholders.cpm("R-M-banner"))), events)
        assertEquals("com.yandex.mobile.ads.banner.BannerAdView", view.getChildAt(0).javaClass.name)
    }

    @Test
    fun nativeUnitLoadsAsTheBannerContent() {
        // Both a native and a banner unit are configured; the paid price must be the native
        // unit's, so the native ad filled the banner slot.
        val (view, events) = loadBanner(startWith(network("Yandex", """{"banner_native_rtb":"R-M-native","banner_rtb":"R-M-banner"}""")))
        assertEquals(listOf("loaded", "presented Yandex", "paid %.2f".format(Placeholders.cpm("R-M-native"))), events)
        assertTrue(hasYandexView(view))
        assertEquals(listOf("Ad R-M-native", "Learn more", "clicked"), tapNativeBanner(view, events))
    }

    /**
     * Depth-first search of the view tree; a ViewGroup counts if any descendant is a NativeAdView,
     * so a native view nested in wrappers is found.
     */
    private fun hasYandexView(view: View): Boolean = view is NativeAdView ||
        view is ViewGroup && (0 until view.childCount).any { hasYandexView(view.getChildAt(it)) }

    @Test
    fun loadErrorsMapToTheSdkCodes() {
        val ad = MintegralAd("R-M-1", 3)
        // Each pair is Yandex error code to expected statusCode, checked in turn on the same ad;
        // for example, code 3 must leave 32.
        for ((code, status) in listOf(2 to 36, 3 to 32, 4 to 33, 1 to 30)) {
            ad.onAdFailedToLoad(AdRequestError(code, "desc $code"))
            // The status is set asynchronously, so each pair waits for it before checking the
            // message.
            runUntil { ad.statusCode == status }
            // Only the configuration error and unknown codes keep Yandex's description.
            assertEquals(code == 2 || code == 1, ad.error == "desc $code")
        }
    }
}
