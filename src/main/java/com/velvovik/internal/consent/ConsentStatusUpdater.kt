/*
 * Applies a consent result code to the shared consent settings and persists it. Codes 1 to 4 set
 * gdprStatus and ccpaStatus, refresh gdprApplies and hasVendorConsents from the default
 * preferences, and write both statuses into the casPrefs store. They then clear the owner's
 * pending flag and log completion. Any other code only clears pending and logs the raw code. Every
 * path ends with ServiceLocator.refreshConsent.
 */
package com.velvovik.internal.consent

import androidx.core.content.edit
import com.velvovik.internal.services.ServiceLocator
import e9.defaultPrefs
import e9.logError
import v1.casPrefs

internal class ConsentStatusUpdater(
    private val status: Int,
    private val owner: ConsentFlowHandler
) : Runnable {
    override fun run() {
        val ownerFlow = owner

        when (status) {
            // Accept (1) sets gdprStatus 1 with ccpaStatus 2, and decline (2) swaps the two
            // values.
            1 -> {
                ServiceLocator.consentSettings.let { consentSettings ->
                    consentSettings.gdprStatus = 1
                    consentSettings.ccpaStatus = 2
                }
            }
            2 -> {
                ServiceLocator.consentSettings.let { consentSettings ->
                    consentSettings.gdprStatus = 2
                    consentSettings.ccpaStatus = 1
                }
            }
            3 -> {
                // Vendor consent flag at index 754 of the TCF vendor consents string
                val gdpr = defaultPrefs().getString("IABTCF_VendorConsents", null)
                    ?.let { it.getOrNull(754) == '1' }
                val ccpa = defaultPrefs().getString("IABUSPrivacy_String", null)
                    ?.getOrNull(2)

                ServiceLocator.consentSettings.let { consentSettings ->
                    consentSettings.gdprStatus = gdpr.statusFlag()

                    // A third character of 'Y' maps to 1 and 'N' to 2. Anything else, including a
                    // missing or short string, maps to 0.
                    ccpa.let {
                        consentSettings.ccpaStatus = when (it) {
                            'Y' -> 1
                            'N' -> 2
                            else -> 0
                        }
                    }
                }
            }
            4 -> {
                ServiceLocator.consentSettings.let { consentSettings ->
                    consentSettings.gdprStatus = 0
                    consentSettings.ccpaStatus = 0
                }
            }
            else -> {
                // Unknown codes skip the settings and preference writes entirely.
                ownerFlow.pending = false
                ownerFlow.logStatus(status)
                ServiceLocator.refreshConsent()
                return
            }
        }

        val gdprApplies = defaultPrefs().getInt("IABTCF_gdprApplies", 5)
        ServiceLocator.consentSettings.let { consentSettings ->

            consentSettings.gdprApplies = when (gdprApplies) {
                0 -> false
                1 -> true
                else -> null
            }

            consentSettings.hasVendorConsents = defaultPrefs()
                .contains("IABTCF_VendorConsents")
        }

        val applicationContext = ServiceLocator.contextProvider
            .application

        if (applicationContext != null) {
            try {
                applicationContext.casPrefs().edit {
                    ServiceLocator.consentSettings.apply {
                        // A status of 0 removes the key rather than storing 0.
                        if (gdprStatus == 0) {
                            remove("privacy_gdpr")
                        } else {
                            putInt("privacy_gdpr", gdprStatus)
                        }
                        if (ccpaStatus == 0) {
                            remove("privacy_ccpa")
                        } else {
                            putInt("privacy_ccpa", ccpaStatus)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failed edit is only logged; the in-memory settings stay updated and the flow
                // still completes.
                logError(e, "Edit CAS Prefs failed: ", e)
            }
        }

        // Codes 1, 2 and 3 are all logged as 3; only 4 keeps its own value.
        val resultReason = if (status == 4) 4 else 3
        ownerFlow.pending = false
        ownerFlow.logStatus(resultReason)
        ServiceLocator.refreshConsent()
    }

    /**
     * null maps to 0, true to 1, and any other value, including false, to 2.
     */
    private fun Any?.statusFlag(): Int {
        return if (this == null) 0
        else if (this == true) 1
        else 2
    }
}
