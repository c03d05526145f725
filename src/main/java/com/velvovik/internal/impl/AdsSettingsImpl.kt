package com.velvovik.internal.impl

import ads.AdSettings

/**
 * The global ad settings. The banner interval and its remote lock live in [AdsSettings].
 */
class AdsSettingsImpl : AdSettings {

    /**
     * The base starts at -1, so the interval reads as not set until a value is written.
     */
    private val base = AdsSettings().apply { bannerRefreshInterval = -1 }

    /** Banner refresh in seconds as stored (-1 = not set); the remote config writes it directly. */
    var bannerRefreshSeconds: Int
        get() = base.bannerRefreshInterval
        set(value) {
            base.bannerRefreshInterval = value
        }

    override val bannerRefreshInterval: Int get() = base.bannerRefreshInterval

    val refreshInterval: Int get() = base.bannerRefreshInterval

    /** Sets the banner interval unless the remote config locked it; -1 (nothing stored) is skipped. */
    fun applyBannerRefresh(interval: Int) {
        // Only negative values are skipped; 0 is passed on.
        if (interval > -1) base.setBannerRefreshInterval(interval)
    }

    /** Bits 1, 2, 4: banner refresh, interstitial interval and trial ad-free set by the server. */
    var remoteFlags: Int
        get() = base.remoteFlags
        set(value) {
            base.remoteFlags = value
        }

    /**
     * -1 means not set; the same holds for trialAdFreeInterval and loadingMode.
     */
    override var interstitialInterval = -1

    var trialAdFreeInterval = -1

    override var loadingMode = -1

    fun loadingMode(): Int = loadingMode

    /**
     * null means not set, unlike an explicit false.
     */
    var allowInterForRewarded: Boolean? = null

    val rewardedFallback: Boolean? get() = allowInterForRewarded

    override var testDeviceIDs: Set<String> = emptySet()

    val testDeviceIds: Set<String> get() = testDeviceIDs
}
