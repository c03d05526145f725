package com.velvovik.internal.services

import com.velvovik.mediation.PrivacySettings

/**
 * The user's privacy answers: status 0 unknown, 1 granted (GDPR) / opted out of sale (CCPA),
 * 2 denied / not opted out.
 */
class ConsentSettings : PrivacySettings {
    var gdprStatus = 0
    var ccpaStatus = 0
    var gdprApplies: Boolean? = null
    var hasVendorConsents = false
    var regulation: String? = null
    var underAgeFlag = 0

    var userConsent: Int
        get() = gdprStatus
        set(value) {
            gdprStatus = value
        }

    var policy: String?
        get() = regulation
        set(value) {
            regulation = value
        }

    /**
     * GDPR counts as applying when the flag is true or the policy is "gdpr". A null flag alone
     * does not make it apply.
     */
    fun hasRegulation(): Boolean = gdprApplies == true || regulation == "gdpr"

    /** Under-age users and users who opted out of sale are restricted. */
    fun isRestricted(): Boolean = underAgeFlag == 1 || ccpaStatus == 1

    /**
     * 0, or any value other than 1 or 2, gives null: no answer for that network. The same mapping
     * is used for CCPA and age below.
     */
    override fun hasUserConsent(network: String): Boolean? = when (gdprStatus) {
        1 -> true
        2 -> false
        else -> null
    }

    override fun doNotSell(network: String): Boolean? = when (ccpaStatus) {
        1 -> true
        2 -> false
        else -> null
    }

    override fun isAgeRestricted(network: String): Boolean? = when (underAgeFlag) {
        1 -> true
        2 -> false
        else -> null
    }
}
