package com.velvovik.sdk

import android.os.Looper
import com.bumptech.glide.l_2
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import d3.DefaultDispatcher
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background threads do the SDK's work). */
fun waitFor(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** Waits until [manager] applied its configuration and told (and dropped) its listeners. */
fun awaitInit(manager: AdsInitializerImpl?) {
    waitFor { manager?.initialized == true && manager.eventListeners.delegate == null }
}

/** Lets the app's own start (MyApplicationClass) finish, then clears the process-wide state. */
fun resetSdk() {
    awaitInit(DefaultDispatcher.manager)
    // The earlier test's manager stops loading: one app runs one manager.
    DefaultDispatcher.manager?.run {
        interstitialAds.dispose()
        rewardedAds.dispose()
        placementMap.values.forEach { it.dispose() }
    }
    ServiceLocator.modeFlags = 0
    ServiceLocator.extras.clear()
    ServiceLocator.analytics.receivers.clear()
    ServiceLocator.analytics.mode = 4
    ServiceLocator.consentSettings.gdprStatus = 0
    ServiceLocator.consentSettings.ccpaStatus = 0
    DefaultDispatcher.settings.apply {
        remoteFlags = 0
        bannerRefreshSeconds = -1
        interstitialInterval = -1
        loadingMode = -1
        allowInterForRewarded = null
    }
}

/** Builds and starts a manager; the statuses its completion listener receives are collected. */
fun startManager(id: String, testMode: Boolean, statuses: MutableList<l_2>): AdsInitializerImpl =
    DefaultDispatcher.buildManager()
        .withCasId(id)
        .withCompletionListener { statuses.add(it) }
        .withTestAdMode(testMode)
        .initialize(org.robolectric.RuntimeEnvironment.getApplication())
