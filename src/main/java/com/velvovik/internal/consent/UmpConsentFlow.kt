/*
 * Runs the consent flow through the Google User Messaging Platform. show reuses a preloaded form,
 * otherwise requestConsentInfo asks for a consent info update. onConsentInfoUpdateSuccess then
 * either finishes with 4, 5 or 3, or loads a form that onConsentFormLoadSuccess stores and shows.
 * On dismissal the status is checked again, either finishing with 3 or re-running the same
 * decision. Errors go through handleError, which requests a retry for codes 2 and 4 on
 * non-persistent flows and otherwise finishes with 10.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import d3.CAS as AdsSettingsHolder

internal class UmpConsentFlow(context: Context) : BaseConsentFlow(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentForm.OnConsentFormDismissedListener {

    private val consentInfo = UserMessagingPlatform.getConsentInformation(context)
    /**
     * Holds a form between loading and showing. showForm clears it just before presenting, so each
     * form is shown at most once.
     */
    private var loadedForm: ConsentForm? = null

    override val flowStatus: Int
        get() = when {
            // A pending flow reports 0 even when consent is obtained or not required.
            consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED && !pending ->
                3
            consentInfo.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED && !pending ->
                4
            else -> 0
        }

    override fun show(activity: Activity) {
        val form = loadedForm
        if (form != null) {
            showForm(form, activity)
        } else {
            requestConsentInfo(activity)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentInfo = consentInfo
        val consentStatus = consentInfo.consentStatus
        if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            finishFlow(4)
        } else if (!consentInfo.isConsentFormAvailable) {
            finishFlow(5)
        } else if (!pending && consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            finishFlow(3)
        } else {
            UserMessagingPlatform.loadConsentForm(
                ServiceLocator.contextProvider.requireContext(), this, this
            )
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        if (handleError(error)) {
            // A retry needs the stored Activity. If it has been cleared, the flow stops here
            // without finishing.
            requestConsentInfo(activity ?: return)
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        this.loadedForm = form
        showForm(form, activity)
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        if (handleError(error)) {
            // A retried form load re-runs the status decision, which loads the form again while
            // one is still needed.
            onConsentInfoUpdateSuccess()
        }
    }

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            // This dismissal error returns without finishing, leaving the flow open.
            if (error.message == "Activity is destroyed.") {
                return
            }
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: " + ("Dismissed with error: " + error.message))
        }
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            pending = false
            finishFlow(3)
        } else {
            // If consent is still not obtained, the decision re-runs, so the form loads again
            // unless consent is not required or no form is available.
            onConsentInfoUpdateSuccess()
        }
    }

    fun requestConsentInfo(activity: Activity) {
        val testDeviceIds = AdsSettingsHolder.settings.testDeviceIds
        var debug: ConsentDebugSettings? = null
        // Debug settings force the EEA geography and register each test device ID. They are built
        // only when forced testing is on or test device IDs exist; otherwise null is passed.
        if (ServiceLocator.isForceTesting() || testDeviceIds.isNotEmpty()) {
            debug = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .setForceTesting(ServiceLocator.isForceTesting())
                .apply {
                    for (s in testDeviceIds) addTestDeviceHashedId(s)
                }.build()
        }
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(
                ServiceLocator.consentSettings.underAgeFlag == 1
            ).setConsentDebugSettings(debug).build()
        consentInfo.requestConsentInfoUpdate(activity, parameters, this, this)
    }

    fun showForm(form: ConsentForm, activity: Activity?) {
        // A missing Activity or window finishes with 12, which the base flow may retry after 500
        // ms. A destroyed Activity finishes with 14.
        if (activity == null) {
            if (ServiceLocator.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Required Activity context to shown")
            }
            finishFlow(12)
        } else if (activity.window == null) {
            if (ServiceLocator.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Cannot be shown on Activity with null windows")
            }
            finishFlow(12)
        } else if (activity.isDestroyed) {
            finishFlow(14)
        } else {
            loadedForm = null
            form.show(activity, this)
        }
    }

    fun handleError(error: FormError): Boolean {
        val message = error.message
        Log.println(Log.ERROR, "CAS.AI", "Consent Flow: $message")
        // Error codes 2 and 4 are retried while the flow is not persistent
        if (!persistent && (error.errorCode == 2 || error.errorCode == 4)) {
            return true
        }
        finishFlow(10)
        return false
    }
}
