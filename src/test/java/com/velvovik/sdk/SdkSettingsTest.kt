package com.velvovik.sdk

import com.bumptech.glide.l_2
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import d3.CAS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import text.StringUtils

/** B2: the remote overrides, the stored preferences and the privacy defaults of applyRemoteConfig. */
@RunWith(RobolectricTestRunner::class)
class SdkSettingsTest {
    private lateinit var manager: AdsInitializerImpl
    /**
     * A getter rather than a stored value, so every access reads CAS.settings as it is at that
     * moment.
     */
    private val settings get() = CAS.settings
    private val prefs get() = StringUtils.getPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Clears the process-wide state left by the app's own start and earlier tests before a new
        // manager is built.
        resetSdk()
        // Not in test mode: there a new configuration only fills what the current one lacks.
        manager = startManager("demo", false, ArrayList<l_2>())
        // The tests' own applyRemoteConfig calls must come after the start has applied its
        // configuration, or the start could overwrite them.
        awaitInit(manager)
    }

    @Test
    fun remoteValuesOverrideAndLockTheBannerInterval() {
        manager.applyRemoteConfig(RemoteConfig().apply { bannerRefresh = 45; interstitialInterval = 20 }, "remote")
        assertEquals(45, settings.bannerRefreshSeconds)
        assertEquals(20, settings.interstitialInterval)
        // Of the low three flag bits, 1 and 2 are set and 4 is not: 3 and 7 gives 3.
        assertEquals(3, settings.remoteFlags and 7)
        // The app's own interval no longer applies while the remote value holds the lock.
        settings.applyBannerRefresh(10)
        assertEquals(45, settings.bannerRefreshSeconds)
    }

    @Test
    fun localSettingsAreStoredAndRestored() {
        // Set before applyRemoteConfig, which stores them; the -1 and false defaults below make a
        // missing key fail the checks.
        settings.bannerRefreshSeconds = 40
        settings.interstitialInterval = 25
        settings.loadingMode = 2
        settings.allowInterForRewarded = true
        manager.applyRemoteConfig(RemoteConfig(), "first")
        assertEquals(40, prefs.getInt("pref_banner_refresh", -1))
        assertEquals(25, prefs.getInt("pref_inter_interval", -1))
        assertEquals(2, prefs.getInt("pref_load_mode", -1))
        assertEquals(true, prefs.getBoolean("pref_allow_inter_for_rew", false))

        // Next start: nothing set locally, so the stored values come back.
        settings.bannerRefreshSeconds = -1
        settings.interstitialInterval = -1
        settings.loadingMode = -1
        settings.allowInterForRewarded = null
        // An empty RemoteConfig, so the restored values can only come from the stored preferences.
        manager.applyRemoteConfig(RemoteConfig(), "second")
        assertEquals(40, settings.bannerRefreshSeconds)
        assertEquals(25, settings.interstitialInterval)
        assertEquals(2, settings.loadingMode)
        assertEquals(true, settings.allowInterForRewarded)
    }

    @Test
    fun privacyFlagsGiveDefaultAnswersOnlyWhenNoneIsRecorded() {
        val consent = ServiceLocator.consentSettings
        // A recorded CCPA answer, so the default from bit 4 must leave it alone.
        consent.ccpaStatus = 1
        // Bit 1 with bit 2: GDPR granted; bit 4 without bit 8 would deny CCPA, but an answer exists.
        manager.applyRemoteConfig(RemoteConfig().apply { privacyFlags = 1 or 2 or 4; privacyPolicy = "gdpr" }, "privacy")
        assertEquals(1, consent.gdprStatus)
        assertEquals(1, consent.ccpaStatus)
        assertEquals("gdpr", consent.policy)
        // Cleared again; bit 1 without bit 2 then gives GDPR status 2.
        consent.gdprStatus = 0
        manager.applyRemoteConfig(RemoteConfig().apply { privacyFlags = 1 }, "privacy 2")
        assertEquals(2, consent.gdprStatus)
        // A repeated status is not applied again.
        consent.gdprStatus = 0
        // The same flags and the same source name as the call before.
        manager.applyRemoteConfig(RemoteConfig().apply { privacyFlags = 1 }, "privacy 2")
        assertFalse(consent.gdprStatus != 0)
    }
}
