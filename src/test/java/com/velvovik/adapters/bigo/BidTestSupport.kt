package com.velvovik.adapters.bigo

import ads.AdInfo
import ads.AdSize
import ads.AdType
import ads.AdsListener
import android.app.Activity
import android.os.Looper
import com.bumptech.glide.l_2
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.RevenueListener
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.startManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper and moves the clock on (the SDK posts delayed work) until [done] holds. */
fun pump(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** A network entry of the remote configuration: its name and settings JSON. */
fun net(name: String, settings: String) = """{"net":"$name","settings":"${settings.replace("\"", "\\\"")}"}"""

/** Starts the SDK in test-ad mode with these networks (the test configuration). */
fun startWith(vararg networks: String): AdsInitializerImpl {
    synchronized(ServiceLocator.adapters) { ServiceLocator.adapters.c.clear() }
    com.velvovik.internal.content.FullscreenContent.currentShow = null
    ServiceLocator.contextProvider.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())
    ServiceLocator.extras["testMediationData"] = """{"networks":[${networks.joinToString(",")}]}"""
    return startManager("demo", true, ArrayList<l_2>()).also { pump { it.initialized && it.eventListeners.delegate == null } }
}

/** Loads the interstitial (or rewarded) ad, shows it and closes it; the events the app's listener heard. */
fun loadAndShow(manager: AdsInitializerImpl, rewarded: Boolean): List<String> {
    if (rewarded) manager.loadRewardedAd() else manager.loadInterstitial()
    pump { (if (rewarded) manager.rewarded else manager.interstitial).state == 1.toByte() }
    val events = ArrayList<String>()
    val listener = object : AdsListener {
        override fun onShown(ad: AdInfo) { events.add("shown ${ad.network}") }
        override fun onComplete() { events.add("completed") }
        override fun onClosed() { events.add("closed") }
        override fun onShowFailed(message: String) { events.add("failed $message") }
    }
    // A closed fullscreen ad holds the next one back for a while: the test shows at once.
    ServiceLocator.session.nextAllowedTime = 0
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    if (rewarded) manager.showRewardedAd(activity, listener) else manager.showInterstitialAd(0, activity, listener)
    pump { events.isNotEmpty() }
    ShadowDialog.getLatestDialog()?.dismiss()
    pump { events.last() == "closed" || events.last().startsWith("failed") }
    return events
}

/** Bids for a banner of [size] with one network entry of these settings; the shown agent. */
fun loadBanner(manager: AdsInitializerImpl, network: String, settings: String, size: AdSize): MediationAdBase? {
    val config = RemoteConfig().apply {
        networks = listOf(MediationNetworkInfo(network, "", settings))
        bannerFloors = floatArrayOf(0.001f)
    }
    val controller = RevenueListener(AdType.Banner, config, config.bannerFloors, size)
    controller.manager = manager
    controller.performRequest()
    pump { controller.biddingManager.units.any { it.linkedAd?.isAdCached == true } || controller.state == 2.toByte() }
    return controller.selectAdToShow()
}
