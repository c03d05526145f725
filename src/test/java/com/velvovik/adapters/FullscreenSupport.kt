package com.velvovik.adapters

import ads.AdInfo
import ads.AdsListener
import android.app.Dialog
import com.bumptech.glide.l_2
import com.example.housedesigngz.idle
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.base.TaskExecutor
import com.velvovik.sdk.resetSdk
import com.velvovik.sdk.startManager
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** An AppLovin SDK key of the required 86 characters. */
val SDK_KEY = "0123456789abcdef".repeat(6).take(86)

/** A network entry of the test configuration ("testMediationData"). */
fun network(name: String, settings: String) = """{"net":"$name","settings":${JSONObject.quote(settings)}}"""

val APPLOVIN = network("AppLovin", """{"SdkKey":"$SDK_KEY","inter_ZoneID":"inter-zone"}""")
val CHARTBOOST = network(
    "Chartboost",
    """{"AppId":"5f0c2a9b8e7d6c5b4a392817","AppSignature":"0a1b2c3d4e5f60718293a4b5c6d7e8f901234567","inter_Location":"Home"}"""
)

/** A manager in test-ad mode whose configuration names [networks] (first = highest floor), freshly registered. */
fun startWith(vararg networks: String): AdsInitializerImpl {
    resetSdk()
    // Earlier managers stop loading, and the background step ends, before the networks are dropped.
    for (earlier in ServiceLocator.managers.values) earlier.get()?.run {
        interstitialAds.dispose()
        rewardedAds.dispose()
        bannerRequests.values.forEach { it.dispose() }
    }
    val idle = CountDownLatch(1)
    TaskExecutor.postBackground { idle.countDown() }
    idle.await(5, TimeUnit.SECONDS)
    ServiceLocator.adapters.c.clear()
    FullscreenContent.currentShow = null
    FullscreenContent.lastInterstitialTime.set(0)
    ServiceLocator.session.nextAllowedTime = 0
    ServiceLocator.extras["testMediationData"] = """{"networks":[${networks.joinToString(",")}]}"""
    return startManager("fullscreen", true, ArrayList<l_2>()).also { awaitInit(it) }
}

/** Runs the main looper, its clock moving on, until [done] holds (network callbacks and SDK delays). */
fun runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 8000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        idle(10)
        Thread.sleep(5)
    }
}

/** The placeholder ad screen the network put up. */
fun adScreen(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

/** Taps the ad on the screen. */
fun tapAd() {
    (adScreen().findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
}

/** The app's show callback; records the events in order. */
class ShowEvents : AdsListener {
    val events = java.util.Collections.synchronizedList(ArrayList<String>())
    override fun onShown(ad: AdInfo) { events.add("shown:${ad.network}") }
    override fun onImpression(ad: AdInfo) { events.add("impression") }
    override fun onClicked() { events.add("clicked") }
    override fun onComplete() { events.add("complete") }
    override fun onClosed() { events.add("closed") }
    override fun onShowFailed(message: String) { events.add("failed:$message") }
}
