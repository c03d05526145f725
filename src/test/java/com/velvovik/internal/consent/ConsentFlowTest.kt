/*
 * Runs the SDK's consent flow under Robolectric and checks what it stores and what it tells the
 * mediation networks. setUp installs a ProbeNetwork as the only adapter, zeroes the consent
 * settings and builds a new Activity, so a test starts with no answer recorded. A test either
 * presents a flow mode through present, which runs the flow and drains the main looper, or calls
 * consentFlow.reset after writing preferences. The result is read three ways: the (gdpr, ccpa)
 * pair the probe was told, the pair stored under privacy_gdpr and privacy_ccpa, and the last
 * status line logged under CAS.AI.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.applovin.impl.sdk.f0_2
import com.bumptech.glide.l_2
import com.google.android.ump.ConsentInformation
import com.miniapps.draw.house.design.plan.app.R
import com.velvovik.internal.services.ConsentSettings
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.PrivacySettings
import d3.CAS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import v1.casPrefs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Consent flows as the SDK presents them (f0_2 kind 23) and the stored result (ConsentStatusUpdater). */
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class ConsentFlowTest {

    /** A network that records the privacy answers it is told. */
    class ProbeNetwork : MediationWrapper("Probe") {
        @Volatile
        var seen: Pair<Int, Int>? = null
        /**
         * A count of one lets only the first update release result(); tests that check a later
         * result call setUp again to get a new probe and latch.
         */
        val told = CountDownLatch(1)
        override fun getVersionAndVerify() = "1"
        override fun getAdapterVersion() = "1"
        override fun getRequiredVersion(): String? = null
        override fun initMain() {}
        /**
         * If the SDK passed a PrivacySettings that is not a ConsentSettings, the cast would throw
         * before told is counted down, and result() would time out.
         */
        override fun onUserPrivacyChanged(privacy: PrivacySettings) {
            val settings = privacy as ConsentSettings
            seen = settings.gdprStatus to settings.ccpaStatus
            told.countDown()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    private lateinit var probe: ProbeNetwork

    @Before
    fun setUp() {
        // Replacing the whole adapter map makes the probe the only network told of privacy
        // changes.
        ServiceLocator.contextService = ServiceContextProvider(app)
        probe = ProbeNetwork()
        ServiceLocator.adapters.wrappers.clear()
        ServiceLocator.adapters.wrappers["Probe"] = probe
        // Clears what the flow reads: no forced testing, no test devices, nothing known about GDPR
        // or the regulation, and no earlier target.
        ServiceLocator.modeFlags = 0
        ServiceLocator.debugMode = true
        ServiceLocator.consentSettings.apply {
            gdprStatus = 0; ccpaStatus = 0; gdprApplies = null; regulation = null; underAgeFlag = 0
        }
        CAS.settings.testDeviceIDs = emptySet()
        ServiceLocator.consentFlow.target = null
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Cleared so that loggedStatus sees only this test's lines.
        ShadowLog.clear()
    }

    private fun present(flowMode: Int) {
        ServiceLocator.consentFlow.flowMode = flowMode
        // The flow task runs on the test thread; the idle that follows lets the UI work it posted,
        // such as showing a dialog, happen.
        f0_2(23, ServiceLocator.consentFlow, l_2(true, activity, null)).run()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the stored result to reach the networks; gives (gdpr, ccpa) as they saw it. */
    private fun result(): Pair<Int, Int> {
        // The answer reaches networks asynchronously; if the latch is not released within five
        // seconds, the test fails with "networks told".
        assertTrue("networks told", probe.told.await(5, TimeUnit.SECONDS))
        return probe.seen!!
    }

    private fun storedPrivacy(): Pair<Int, Int> =
        app.casPrefs().getInt("privacy_gdpr", 0) to app.casPrefs().getInt("privacy_ccpa", 0)

    /**
     * Takes the last matching line, so a status logged earlier in the same test does not count.
     */
    private fun loggedStatus(): String? = ShadowLog.getLogsForTag("CAS.AI").map { it.msg }
        .lastOrNull { it.startsWith("Consent Flow: Status: ") }

    @Test
    fun umpFlowOnTestDeviceShowsFormAndStoresObtainedConsent() {
        // Registering this device's hashed id as a test device is what brings the form up; without
        // it, the flow ends as not required, as the next test shows.
        CAS.settings.testDeviceIDs = setOf(ConsentInformation.deviceHashedId(activity))
        present(1)
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        // Accepting stores the form's answers; idle lets the callbacks that follow run.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // The form stored TCF vendor consents with vendor 754 granted and gdprApplies = 1.
        assertEquals(1 to 0, result())
        assertEquals(1 to 0, storedPrivacy())
        assertEquals(true, ServiceLocator.consentSettings.gdprApplies)
        assertTrue(ServiceLocator.consentSettings.hasVendorConsents)
        assertEquals("Consent Flow: Status: obtained", loggedStatus())
    }

    @Test
    fun umpFlowOutsideTheEeaIsNotRequired() {
        // No test device and no forced testing.
        present(1)
        assertEquals(0 to 0, result())
        assertEquals("Consent Flow: Status: not required", loggedStatus())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
    }

    @Test
    fun umpFlowForUnderAgeIsUnavailable() {
        // Forced testing in the EEA with the under-age tag: no form can be built.
        ServiceLocator.modeFlags = 4
        ServiceLocator.consentSettings.underAgeFlag = 1
        present(1)
        assertEquals(0 to 0, result())
        assertEquals("Consent Flow: Status: unavailable", loggedStatus())
    }

    @Test
    fun ownDialogShowsAppNameAndPolicyAndStoresAcceptOrDecline() {
        // Both buttons are tried in one test; setUp at the top of each pass gives a new probe,
        // latch, activity and zeroed settings.
        for ((button, expected) in listOf(R.id.cas_consent_accept to (1 to 2), R.id.cas_consent_decline to (2 to 1))) {
            setUp()
            ServiceLocator.consentSettings.regulation = "gdpr"
            present(2)
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The text keeps its spans, which the link check below relies on.
            val text = dialog.findViewById<TextView>(R.id.cas_consent_body).text
            val body = text.toString()
            val appName = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
            assertTrue(body, body.startsWith(appName) && body.contains("Privacy Policy"))
            // No policy set: the link is the built-in default.
            val link = (text as Spanned).getSpans(0, text.length, URLSpan::class.java).single()
            assertTrue(link.url, link.url.startsWith("https://"))
            dialog.findViewById<TextView>(button).performClick()
            idle()

            // Clicking either button must dismiss the dialog, besides storing the answer.
            assertFalse(dialog.isShowing)
            assertEquals(expected, result())
            assertEquals(expected, storedPrivacy())
        }
    }

    @Test
    fun storedResultReadsIabKeysAndClearsUnknownAnswers() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // A string of 755 characters, all '1' except the last, at index 754.
        prefs.edit().putString("IABTCF_VendorConsents", "1".repeat(754) + "0")
            .putInt("IABTCF_gdprApplies", 0).putString("IABUSPrivacy_String", "1YY-").commit()
        // reset(3) takes the answer from the IAB keys just written; the result reaches the probe
        // and the stored keys like a presented answer.
        ServiceLocator.consentFlow.reset(3)
        // Vendor 754 refused, sale opted out ('Y'), GDPR not applying.
        assertEquals(2 to 1, result())
        assertEquals(2 to 1, storedPrivacy())
        assertEquals(false, ServiceLocator.consentSettings.gdprApplies)

        setUp()
        // clear() removes the vendor string and gdprApplies, leaving only a US privacy string
        // whose third character is 'N'.
        prefs.edit().clear().putString("IABUSPrivacy_String", "1YN-").commit()
        ServiceLocator.consentFlow.reset(3)
        // No vendor string: GDPR unknown, so its stored key is removed; 'N' means not opted out.
        assertEquals(0 to 2, result())
        assertEquals(0 to 2, storedPrivacy())
        assertTrue(!app.casPrefs().contains("privacy_gdpr"))
        assertEquals(null, ServiceLocator.consentSettings.gdprApplies)
        assertFalse(ServiceLocator.consentSettings.hasVendorConsents)

        // Not required clears both stored answers.
        setUp()
        ServiceLocator.consentFlow.reset(4)
        assertEquals(0 to 0, result())
        // contains() tells a removed key apart from one stored as 0, which getInt's default of 0
        // would hide.
        assertTrue(!app.casPrefs().contains("privacy_ccpa"))
    }
}
