/*
 * Holds the server's mediation settings as Gson-mapped fields, stamped with cacheTime when
 * received. isActual tells whether the cacheTtl window is still open, and the floor properties
 * give empty arrays instead of null. merge fills gaps from another config field by field.
 */
package com.velvovik.internal

import com.velvovik.internal.mediation.MediationNetworkInfo

/**
 * The mediation configuration from the config server (or its cache, or the test-mode demo).
 * Integer settings of -1 are not set by the server.
 */
class RemoteConfig {
    var networks: List<MediationNetworkInfo> = emptyList()
    var floorsEnabled = true
    var endless = 0
    var bannerEcpm: FloatArray? = null
    var interstitialEcpm: FloatArray? = null
    var rewardedEcpm: FloatArray? = null
    var countryCode: String? = null
    var countryIso3: String? = null
    var ipAddress: String? = null
    var serverId: String? = null
    var serverTag: String? = null
    var primaryTags: List<String>? = null
    var secondaryTags: List<String>? = null
    var extraTags: List<String>? = null
    var remoteTimeout = 0
    var bannerRefresh = -1
    var interstitialInterval = -1
    var trialAdFreeInterval = -1
    var analyticsMode = 0
    var analyticsSkipPercent = -1
    var privacyPolicy: String? = null
    var privacyFlags = 0
    var consentFlowMode = 0
    var waterfall: String? = null
    var appOpenUnitId: String? = null
    var admobAppId: String? = null

    /** Seconds the configuration stays actual after it was received (cacheTime, ms). */
    var cacheTtl = 0L
    /**
     * Receive time in ms. 0 means the config was never stamped, and isActual is then false.
     */
    var cacheTime = 0L

    /**
     * Gson skips transient fields, so this flag is never written into the saved JSON.
     */
    @Transient
    var applied = false

    /**
     * Example: with cacheTime 1_000_000 and cacheTtl 60, the config is actual until 1_060_000 ms.
     * A TTL of 0 is never actual.
     */
    val isActual: Boolean
        get() = cacheTime > 0 && System.currentTimeMillis() < cacheTime + cacheTtl * 1000

    /**
     * When unset, the getter returns a new empty array. Writes go to the Gson-mapped ecpm field.
     */
    var bannerFloors: FloatArray
        get() = bannerEcpm ?: FloatArray(0)
        set(value) {
            bannerEcpm = value
        }
    var interFloors: FloatArray
        get() = interstitialEcpm ?: FloatArray(0)
        set(value) {
            interstitialEcpm = value
        }
    var rewardFloors: FloatArray
        get() = rewardedEcpm ?: FloatArray(0)
        set(value) {
            rewardedEcpm = value
        }

    /** Takes every value of [other] that this configuration does not set. */
    fun merge(other: RemoteConfig) {
        // Each field has its own unset test: an empty list, null, 0, or below 0 for the -1
        // defaults, while remoteTimeout counts 0 or less. Example: bannerRefresh -1 here and 30 in
        // other gives 30, but 0 here stays 0.
        if (networks.isEmpty()) networks = other.networks
        if (bannerEcpm == null) bannerEcpm = other.bannerEcpm
        if (interstitialEcpm == null) interstitialEcpm = other.interstitialEcpm
        if (rewardedEcpm == null) rewardedEcpm = other.rewardedEcpm
        if (endless == 0) endless = other.endless
        countryCode = countryCode ?: other.countryCode
        countryIso3 = countryIso3 ?: other.countryIso3
        ipAddress = ipAddress ?: other.ipAddress
        serverId = serverId ?: other.serverId
        serverTag = serverTag ?: other.serverTag
        primaryTags = primaryTags ?: other.primaryTags
        secondaryTags = secondaryTags ?: other.secondaryTags
        extraTags = extraTags ?: other.extraTags
        if (remoteTimeout <= 0) remoteTimeout = other.remoteTimeout
        if (bannerRefresh < 0) bannerRefresh = other.bannerRefresh
        if (interstitialInterval < 0) interstitialInterval = other.interstitialInterval
        if (trialAdFreeInterval < 0) trialAdFreeInterval = other.trialAdFreeInterval
        if (analyticsMode == 0) analyticsMode = other.analyticsMode
        if (analyticsSkipPercent < 0) analyticsSkipPercent = other.analyticsSkipPercent
        privacyPolicy = privacyPolicy ?: other.privacyPolicy
        if (privacyFlags == 0) privacyFlags = other.privacyFlags
        if (consentFlowMode == 0) consentFlowMode = other.consentFlowMode
        waterfall = waterfall ?: other.waterfall
        appOpenUnitId = appOpenUnitId ?: other.appOpenUnitId
        admobAppId = admobAppId ?: other.admobAppId
    }

    /**
     * Does the same as merge, so this config keeps the values it has set.
     */
    fun mergeFrom(other: RemoteConfig) = merge(other)
}
