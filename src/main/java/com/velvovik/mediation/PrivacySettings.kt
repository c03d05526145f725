package com.velvovik.mediation

/** The user's privacy answers as the network adapters read them; null means unknown. */
interface PrivacySettings {
    /**
     * Each answer is asked per network name, so it can differ between networks.
     */
    fun hasUserConsent(network: String): Boolean?

    fun doNotSell(network: String): Boolean?

    fun isAgeRestricted(network: String): Boolean?
}
