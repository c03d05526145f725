package com.velvovik.sdk

import android.os.Looper
import com.bumptech.glide.l_2
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.TaskExecutor
import d3.CAS
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standins.ConfigServer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done] holds (background threads do the SDK's work). */
fun waitFor(millis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (true) {
        // Idles the main looper before each check, so main-thread work the condition depends on
        // has run.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after done(), so a condition met just at the deadline still passes.
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** Like waitFor, moving the clock on [step] ms at a time, so the SDK's delayed tasks run. */
fun runUntil(step: Long = 10, millis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    // done() is checked before the clock moves, so a condition already met advances nothing.
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Each pass moves the looper's clock by step, 10 ms by default, while the timeout counts
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        Thread.sleep(5)
    }
}

/** Waits until [manager] applied its configuration and told (and dropped) its listeners. */
fun awaitInit(manager: AdsInitializerImpl?) {
    waitFor { manager?.initialized == true && manager.eventListeners.delegate == null }
}

/** Lets the app's own start (MyApplicationClass) finish, then clears the process-wide state (clearSdk). */
fun resetSdk() {
    awaitInit(CAS.manager)
    clearSdk()
}

/**
 * Clears the SDK's process-wide state, which outlives a test's application in Robolectric: the
 * earlier managers stop loading (one app runs one manager), the networks are registered anew,
 * no shown ad holds the next one back and the only setting is the configuration service's URL.
 */
fun clearSdk() {
    // On the SDK's background thread, between its steps: a waterfall pass running there must not
    // see its requests disposed halfway.
    val stopped = CountDownLatch(1)
    TaskExecutor.postBackground {
        // A reference whose get() gives null is skipped.
        for (earlier in ServiceLocator.managers.values) earlier.get()?.run {
            interstitialAds.dispose()
            rewardedAds.dispose()
            placementMap.values.forEach { it.dispose() }
        }
        stopped.countDown()
    }
    // The state below is cleared only after the disposals have run; a stuck thread fails after 20
    // seconds instead of hanging.
    assertTrue("the SDK's background thread is stuck", stopped.await(20, TimeUnit.SECONDS))
    // Cleared while holding the adapters object's monitor.
    synchronized(ServiceLocator.adapters) { ServiceLocator.adapters.wrappers.clear() }
    FullscreenContent.currentShow = null
    FullscreenContent.lastInterstitialTime.set(0L)
    ServiceLocator.lastBannerTime = 0L
    ServiceLocator.session.nextAllowedTime = 0L
    ServiceLocator.modeFlags = 0
    ServiceLocator.extras.clear()
    ServiceLocator.extras[ConfigRequest.URL_SETTING] = ConfigServer.url()
    ServiceLocator.analytics.receivers.clear()
    ServiceLocator.analytics.mode = 4
    ServiceLocator.consentSettings.gdprStatus = 0
    ServiceLocator.consentSettings.ccpaStatus = 0
    CAS.settings.apply {
        remoteFlags = 0
        // -1 and null mark a setting as unset, the values SdkSettingsTest also uses for a start
        // with nothing set locally.
        bannerRefreshSeconds = -1
        interstitialInterval = -1
        loadingMode = -1
        allowInterForRewarded = null
    }
}

/** Builds and starts a manager; the statuses its completion listener receives are collected. */
fun startManager(id: String, testMode: Boolean, statuses: MutableList<l_2>): AdsInitializerImpl =
    CAS.buildManager()
        .withCasId(id)
        .withCompletionListener { statuses.add(it) }
        .withTestAdMode(testMode)
        .initialize(org.robolectric.RuntimeEnvironment.getApplication())
