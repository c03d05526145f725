package com.velvovik.adapters.admob

import ads.AdError
import ads.AdHost
import ads.AdInfo
import ads.AdSize
import ads.BannerAdListener
import android.app.Activity
import android.os.SystemClock
import com.bumptech.glide.l_2
import com.cleversolutions.ads.android.CASBannerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.impl.OpenAdManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.resetSdk
import com.velvovik.sdk.runUntil
import com.velvovik.sdk.startManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standins.Placeholders
import storage.RemoteConfigCache

/** B9 AdMob, B3 banner and B5 app-open ad, from the app's own calls. */
@RunWith(RobolectricTestRunner::class)
class AdMobTest {

    /**
     * Counts loads and keeps every failure, so a test can wait on either and then check the other
     * stayed empty.
     */
    private class Banners : BannerAdListener {
        var loaded = 0
        val failed = ArrayList<AdError>()
        override fun onAdViewLoaded(view: Any) { loaded++ }
        override fun onAdViewFailed(view: Any, error: AdError) { failed.add(error) }
    }

    /**
     * Records the host callbacks as strings in arrival order, which the tests compare as whole
     * lists.
     */
    private class Events : AdHost {
        val seen = ArrayList<String>()
        override fun onAdLoaded(ad: AdInfo) { seen.add("loaded") }
        override fun onShown(ad: AdInfo) { seen.add("shown ${ad.network}") }
        override fun onClosed() { seen.add("closed") }
        override fun onAdError(message: String) { seen.add("error $message") }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        resetSdk()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** A started manager: the SDK's test-ad mode with [networks], or a cached configuration. */
    private fun manager(networks: String, cached: Boolean = false): AdsInitializerImpl {
        val id = if (cached) "com.example.admob" else "demo"
        // The test-ad mode stays on for the process once a manager asked for it.
        if (cached) ServiceLocator.modeFlags = 0
        // The key is built from the same id the manager starts with; cacheTime is now, so the
        // entry is still within its cacheTtl.
        if (cached) RemoteConfigCache.save(RuntimeEnvironment.getApplication(), "cas_config_$id",
            """{"networks":$networks,"bannerEcpm":[0.5],"appOpenUnitId":"ca-app-pub-1/none",
               "cacheTime":${System.currentTimeMillis()},"cacheTtl":3600}""")
        else ServiceLocator.extras["testMediationData"] = """{"networks":$networks}"""
        // Returns only once awaitInit has seen the manager started, so callers get a ready
        // manager.
        return startManager(id, !cached, ArrayList<l_2>()).also { awaitInit(it) }
    }

    /** A banner as the screens set it up (size, manager, listener) on a screen that is then shown. */
    private fun banner(manager: AdsInitializerImpl, listener: BannerAdListener): CASBannerView {
        // Created but not started: size, manager and listener are all set before the screen is
        // shown.
        val screen = Robolectric.buildActivity(Activity::class.java).create()
        val view = CASBannerView(screen.get())
        screen.get().setContentView(view)
        view.size = AdSize.BANNER
        view.manager = manager
        view.adListener = listener
        screen.start().resume().visible()
        // Robolectric leaves the window's app visibility off.
        view.viewRootImpl.dispatchAppVisibility(true)
        return view
    }

    @Test
    fun bannerLoadsThroughAdMobShowsPaysAndRefreshes() {
        val manager = manager("""[{"net":"AdMob"}]""")
        val revenue = ServiceLocator.totalRevenueMicros
        val listener = Banners()
        val start = SystemClock.uptimeMillis()
        val view = banner(manager, listener)
        // Waits for both the listener call and the ad's view placed inside the banner.
        runUntil { listener.loaded == 1 && view.childCount == 1 }
        // No banner has shown before: the loaded one is not held back.
        assertTrue(SystemClock.uptimeMillis() - start < 1000)
        // Loading through AdMob must have left its wrapper initialized.
        val wrapper = ServiceLocator.adapters.getOrCreate("AdMob")!!
        assertTrue(wrapper is AdMobAdapter && wrapper.isInitialized)
        val ad = view.getChildAt(0) as AdManagerAdView
        assertEquals("ca-app-pub-3940256099942544/6300978111", ad.adUnitId)
        assertSame(ad, view.currentAd!!.agent.getView())
        // The impression's paid event is the SDK's revenue of this impression.
        runUntil { ServiceLocator.totalRevenueMicros != revenue }
        // A CPM of 2.5 is 0.0025 per impression, 2500 micros: the CPM times 1000, rounded.
        assertEquals(Math.round(Placeholders.cpm(ad.adUnitId) * 1000), ServiceLocator.totalRevenueMicros - revenue)
        // After the refresh interval (30 s by default) the next ad replaces it.
        val shown = SystemClock.uptimeMillis()
        runUntil(step = 500) { listener.loaded == 2 }
        // The 35 s bound leaves 5 s over the default 30 s refresh.
        assertTrue(SystemClock.uptimeMillis() - shown < 35_000)
        // Identity check: the refresh puts a new ad view in place, not the old one reloaded.
        assertTrue(view.getChildAt(0) !== ad)
        assertTrue(listener.failed.isEmpty())
    }

    @Test
    fun appOpenAdLoadsShowsAndCloses() {
        manager("""[{"net":"AdMob"}]""")
        // As the home screen does it: the load's callback, then the show callback.
        val ads = OpenAdManager()
        val loads = Events()
        val events = Events()
        ads.loadAndShowAppOpenAd(activity, loads)
        // Set before the looper runs, so the show callbacks land on events while loads keeps only
        // the load callback.
        ads.contentCallback = events
        // Loaded, it shows on the activity by itself.
        runUntil { events.seen.isNotEmpty() }
        assertEquals(listOf("loaded"), loads.seen)
        // Once shown, the ad is used up and no longer available.
        assertFalse(ads.isAdAvailable)
        ShadowDialog.getLatestDialog().dismiss()
        runUntil { events.seen.size == 2 }
        assertEquals(listOf("shown DSPExchange", "closed"), events.seen)
    }

    @Test
    fun withoutAdMobOrWithAFailingUnitTheAppIsToldTheSdkError() {
        val none = Banners()
        // With no networks configured, the banner can only fail.
        banner(manager("[]"), none)
        runUntil { none.failed.isNotEmpty() }
        assertEquals(0, none.loaded)

        // The configured AdMob units have no fill: the banner fails, and so does the app-open load.
        val manager = manager("""[{"net":"AdMob","settings":"{\"banner_AdUnit\":\"ca-app-pub-1/none\"}"}]""", cached = true)
        val failing = Banners()
        banner(manager, failing)
        val openAd = Events()
        OpenAdManager().loadAndShowAppOpenAd(activity, openAd)
        runUntil { failing.failed.isNotEmpty() && openAd.seen.isNotEmpty() }
        assertEquals(0, failing.loaded)
        // The app hears only the error: no load, no show.
        assertEquals(listOf("error " + AdError(3).message), openAd.seen)
    }
}
