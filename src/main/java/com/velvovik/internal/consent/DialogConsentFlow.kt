/*
 * Shows a custom consent bottom sheet and turns the user's choice into a flow status. show
 * replaces any open dialog with a fresh one from ConsentDialogFactory. bindDialog fills in the
 * text and wires both buttons to onClick. A tap dismisses the dialog and finishes the flow with 1
 * for accept or 2 for decline. flowStatus derives the current state from the under-age flag,
 * pending, the stored vendor-consent string and the regulation settings.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.services.ServiceLocator
import com.miniapps.draw.house.design.plan.app.R
import e9.defaultPrefs
import e9.logError

internal class DialogConsentFlow : BaseConsentFlow(), View.OnClickListener {

    private var dialog: Dialog? = null

    /**
     * Dismissing first means the dialog closes even when the flow is ended from outside a click.
     */
    override fun finishFlow(status: Int) {
        dismissDialog()
        super.finishFlow(status)
    }

    override fun show(activity: Activity) {
        dismissDialog()
        try {
            val dialog = ConsentDialogFactory.createDialog(activity)
            bindDialog(dialog, activity)
            dialog.show()
            this.dialog = dialog
        } catch (e: Throwable) {
            logError(e, "Create GDPR dialog failed: ", e)
            dismissDialog()
            // super.finishFlow is called because the dialog is already dismissed. A missing accept
            // button, asserted with !! in bindDialog, also ends here with 10.
            super.finishFlow(10)
        }
    }

    fun bindDialog(dialog: Dialog, context: Context) {
        dialog.findViewById<TextView>(R.id.cas_consent_body)?.apply {
            val appName = context.packageManager.getApplicationLabel(context.applicationInfo)
            var body = "$appName personalizes your advertising experience by showing you ads that our partners believe are more relevant and useful to you."
            body += " Refer to our <a href=\""
            // A null or empty privacy policy URL falls back to the fixed default link.
            body += privacyPolicyUrl?.takeIf { it.isNotEmpty() }
                ?: "https://cas.ai/privacy-policy-3/"
            body += "\">Privacy Policy</a> for details."

            text = Html.fromHtml(body, 32)
            movementMethod = LinkMovementMethod.getInstance()
        }

        dialog.findViewById<Button>(R.id.cas_consent_accept)!!.apply {
            setOnClickListener(this@DialogConsentFlow)
            backgroundTintList = null
        }
        dialog.findViewById<TextView>(R.id.cas_consent_decline)?.apply {
            setOnClickListener(this@DialogConsentFlow)
            // Under the ccpa regulation, the decline label becomes the do-not-sell string, and the
            // third item below speaks of sale or sharing rather than store or access.
            if (ServiceLocator.consentSettings.regulation == "ccpa") {
                text = resources.getText(R.string.cas_consent_do_not_sell)
            }
        }
        dialog.findViewById<LinearLayout>(R.id.cas_consent_agrees)?.apply {
            addView(createItemView(context, R.drawable.cas_megaphone,
                "You would like a personalized ad experience"))
            addView(createItemView(context, R.drawable.cas_heart,
                "You help to keep our content free for everyone"))
            addView(
                if (ServiceLocator.consentSettings.regulation == "ccpa") {
                    createItemView(context, R.drawable.cas_file,
                        "You authorize the sale or sharing of device information")
                } else {
                    createItemView(context, R.drawable.cas_file,
                        "You authorize the store or access to device information")
                }
            )
        }
    }

    override val flowStatus: Int
        get() {
            val consentSettings = ServiceLocator.consentSettings
            // An under-age flag of 1 reports 5 before pending is even checked.
            if (consentSettings.underAgeFlag == 1) {
                return 5
            }
            return when {
                // Otherwise pending gives 0 and a stored vendor-consent string gives 3. A known
                // regulation, ccpa or forced testing gives the saved gdprStatus, which stays 0
                // until the user has chosen. With none of these, the result is 4.
                pending -> 0
                defaultPrefs().contains("IABTCF_VendorConsents") -> 3
                consentSettings.hasRegulation() || consentSettings.regulation == "ccpa"
                        || ServiceLocator.isForceTesting() -> {
                    if (consentSettings.gdprStatus != 0) {
                        consentSettings.gdprStatus
                    } else 0
                }
                else -> 4
            }
        }

    override fun onClick(v: View?) {
        // Views other than the two buttons return without any change.
        val status = when (v?.id) {
            R.id.cas_consent_accept -> 1
            R.id.cas_consent_decline -> 2
            else -> return
        }
        // Disabling the tapped view blocks a repeated tap from finishing the flow a second time.
        v?.isEnabled = false
        dismissDialog()
        super.finishFlow(status)
    }

    fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (_: IllegalArgumentException) {
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "Consent Flow: " + "Dismiss dialog failed: $e")
        }
        dialog = null
    }

    companion object {
        fun createItemView(
            context: Context, resId: Int,
            text: String
        ): TextView {
            return TextView(context).apply {
                this.text = text
                setTextColor(Color.BLACK)
                val density = context.resources.displayMetrics.density
                // Converts 5 dp to pixels with rounding: density 2.0 gives 10.5, truncated to 10
                // pixels, and density 3.0 gives 15.
                compoundDrawablePadding = (5 * density + 0.5f).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
            }
        }
    }
}
