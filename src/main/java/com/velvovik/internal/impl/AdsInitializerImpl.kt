/*
 * Builds an ad manager whose constructor registers it with CAS and ServiceLocator and queues a
 * background MediationTask. applyRemoteConfig then takes a server configuration or a failure
 * status, copies its values into shared geo, settings, analytics and privacy objects, and ends in
 * completeInitialization. completeInitialization raises network eCPM values, starts early
 * adapters, sets initialized and rebuilds the interstitial, rewarded and banner controllers
 * against the current remoteConfig. The show and load methods only queue MediationTasks on
 * TaskExecutor, after testing the enabledPlacements bitmask. placementMap and both controllers are
 * replaced with new instances rather than edited, so the getters return whichever instance is
 * current when they are called.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.media.Spatializer
import android.util.Log
import androidx.appcompat.app.g_2
import ads.AdType
import ads.AdSize
import ads.LastPageAdContent
import ads.AdsInitializer
import ads.AdsListener
import com.applovin.impl.sdk.f0_2
import com.bumptech.glide.SdkHelpers
import com.bumptech.glide.l_2
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.integration.IpLookupTask
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.mediation.BannerRequest
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.TaskExecutor
import d3.CAS
import disposal.Disposer
import logging.ErrorLogger
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlin.math.max
import refs.WeakRefHolder
import text.StringUtils

class AdsInitializerImpl(config: AdsInitializerConfig) : AdsInitializer {

    /**
     * Taken once from config.managerId; it is also the key under which the init block registers
     * this instance in ServiceLocator.managers.
     */
    val appId: String = config.managerId

    /**
     * Seeded only with the listener from config, if any; the follow-up task is queued only when
     * this holder's ref is non-null, so with no listener that task is never queued.
     */
    val initListeners = WeakRefHolder(12).apply {
        config.listener?.let { add(it) }
    }
    val adLoadListeners = WeakRefHolder(12)
    var placementMap = HashMap<AdSize, BannerRequest>()
    /**
     * Bitmask of allowed formats: isEnabled tests AdType masks against it, while the show methods
     * test bits 2 and 4 directly.
     */
    var enabledPlacements: Int = config.adTypes

    var remoteConfig = RemoteConfig()
    var lastPage: LastPageAdContent? = null
    var configStatus: String? = null

    /**
     * Volatile so that a read of isInitialized on another thread sees the write made in
     * completeInitialization.
     */
    @Volatile
    var initialized: Boolean = false

    /**
     * Built with the remoteConfig present at construction; completeInitialization replaces it with
     * the result of update called on the current config and its interstitial eCPM list.
     */
    var interstitialAds = AdController(AdType.Interstitial, remoteConfig, FloatArray(0), null)
    var rewardedAds = AdController(AdType.Rewarded, remoteConfig, FloatArray(0), null)

    /** The formats whose ads load automatically (AdType bits). */
    var autoLoadMask: Int = config.adTypes

    val managerId: String
        @JvmName("managerIdValue") get() = appId
    var config: RemoteConfig
        get() = remoteConfig
        set(value) {
            remoteConfig = value
        }
    val isInitialized: Boolean get() = initialized
    val interstitial: AdController get() = interstitialAds
    val rewarded: AdController get() = rewardedAds
    val bannerRequests: HashMap<AdSize, BannerRequest> get() = placementMap

    /** The init-completion listeners. */
    val eventListeners: WeakRefHolder get() = initListeners

    /** The app's ad-load listeners (AdEventListener). */
    val adLoadEvent: WeakRefHolder get() = adLoadListeners
    var lastPageAdContent: LastPageAdContent?
        get() = lastPage
        set(value) {
            lastPage = value
        }
    val lastPageProvider: LastPageAdContent? get() = lastPage

    /**
     * The controllers, CAS.manager and the ServiceLocator entry are all set before the first
     * MediationTask is queued, so the registration exists before that task can run; the entry is a
     * WeakReference, so it does not keep this instance alive.
     */
    init {
        interstitialAds.manager = this
        rewardedAds.manager = this
        CAS.manager = this
        ServiceLocator.managers[appId] = WeakReference(this)

        TaskExecutor.execute(MediationTask(this, 1, config, 4))
    }

    override fun getManagerId(): String {
        return appId
    }

    fun getId(): String = appId

    fun isTypeEnabled(type: AdType): Boolean = isEnabled(type)

    fun onInitialized(config: RemoteConfig?, status: String?) = applyRemoteConfig(config, status)

    fun handleScheduledEvent() = completeInitialization()

    fun initializationResult(): l_2 = createInitializationStatus()

    /** Loads the interstitial ad (in the background). */
    fun loadInterstitial() {
        TaskExecutor.execute(MediationTask(this, 2, null, 6))
    }

    /** Loads the rewarded ad (in the background). */
    fun loadRewardedAd() {
        TaskExecutor.execute(MediationTask(this, 3, null, 6))
    }

    /**
     * Every bit of the mask must be set, not just one: with enabledPlacements 6 and a mask of 3, 6
     * and 3 is 2, which is not 3, so the result is false.
     */
    override fun isEnabled(type: AdType): Boolean {
        val mask = type.mask()
        return enabledPlacements and mask == mask
    }

    fun showInterstitialAd(delay: Int, activity: Activity, listener: AdsListener?) {
        // When bit 2 is clear, the listener gets error text 1002 and no task is queued.
        if (enabledPlacements and 2 != 2) {
            listener?.onShowFailed(SdkHelpers.errorText(1002))
            return
        }

        // A positive value from SdkHelpers.interstitialDelay blocks the show and reports error
        // 2001; the remaining time divided by 1000 is logged only when ServiceLocator.isDebug is
        // set.
        val interval = SdkHelpers.interstitialDelay()
        if (interval > 0) {
            if (ServiceLocator.isDebug) Log.d(
                "CAS.AI",
                "Interstitial ad will be available in ${interval / 1000} seconds"
            )
            listener?.onShowFailed(SdkHelpers.errorText(2001))
            return
        }
        // The delay argument is stored as the content's loadAttempt before the show task is queued
        // with the activity.
        val content = FullscreenContent(interstitialAds, listener)
        content.loadAttempt = delay
        TaskExecutor.execute(MediationTask(this, 4, content, activity, 0))
    }

    fun showRewardedAd(activity: Activity, listener: AdsListener) {
        // Same bitmask gate as the interstitial path, but on bit 4; rewarded ads have no delay
        // check, and the listener here is non-null.
        if (enabledPlacements and 4 != 4) {
            listener.onShowFailed(SdkHelpers.errorText(1002))
            return
        }

        val content = FullscreenContent(rewardedAds, listener)
        TaskExecutor.execute(MediationTask(this, 4, content, activity, 0))
    }

    fun completeInitialization() {
        // When deferUntilReady accepts the MediationTask built here, this call ends and nothing
        // below runs.
        if (ServiceLocator.deferUntilReady(MediationTask(this, 19, null, 6))) return

        // enabledPlacements is printed in binary, so a value of 6 appears as 110.
        if (ServiceLocator.isTestMode()) {
            Log.println(
                Log.ERROR,
                "CAS.AI",
                "Initialization [3.6.0] " +
                        "complete in TEST AD MODE for enabled placements: " +
                        enabledPlacements.toString(2) +
                        "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" +
                        "\nMake sure you replace these test ad mode to FALSE before publishing your app." +
                        "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "Initialization [3.6.0] " +
                        "complete with id: " +
                        appId +
                        " for enabled placements: " +
                        enabledPlacements.toString(2) +
                        " in " +
                        remoteConfig.countryCode
            )
        }

        remoteConfig.applied = true
        val registry = ServiceLocator.networkRegistry

        // The index grows before the registry lookup can skip a network, so i always matches the
        // network's position in remoteConfig.networks and lines up with the eCPM arrays.
        var index = 0
        for (networkInfo in remoteConfig.networks) {
            val i = index++
            val wrapper = registry.lookup(networkInfo.resolveNetwork()) ?: continue

            // j 0, 1 and 2 pick the banner, interstitial and rewarded arrays; a missing or
            // too-short array leaves that slot alone, and max only raises it, e.g. 1.5 stored and
            // 2.0 from config gives 2.0.
            for (j in 0..2) {
                val data = when (j) {
                    0 -> remoteConfig.bannerEcpm
                    1 -> remoteConfig.interstitialEcpm
                    2 -> remoteConfig.rewardedEcpm
                    else -> null
                }
                if (data == null || i >= data.size) continue
                wrapper.adTypeECPM[j] = max(data[i], wrapper.adTypeECPM[j])
            }
            g_2.I(networkInfo, remoteConfig, wrapper)
        }

        // Only adapters flagged isEarlyInit are initialized here; null entries are skipped.
        for (entry in registry.wrappers.entries) {
            val adapter = entry.value
            if (adapter != null && adapter.isEarlyInit) {
                adapter.initialize()
            }
        }

        // Set after the adapters start but before the controllers below are rebuilt, so
        // isInitialized can already be true while the old controllers are still in place.
        initialized = true

        // Each banner request is rebuilt against the current config into a new map, and the size
        // bits of all keys are ORed together.
        val newMap = HashMap<AdSize, BannerRequest>(placementMap.size)
        var flags = 0
        for ((type, content) in placementMap) {
            flags = flags or SdkHelpers.sizeBit(type)
            newMap[type] = content.update(remoteConfig, remoteConfig.bannerEcpm) as BannerRequest
        }
        placementMap = newMap

        // An empty map leaves flags at 0, so no banner sizes are stored.
        if (flags != 0) {
            StringUtils.storeBannerSizes(ServiceLocator.getContext(), flags)
        }
        interstitialAds = interstitialAds.update(remoteConfig, remoteConfig.interstitialEcpm)
        rewardedAds = rewardedAds.update(remoteConfig, remoteConfig.rewardedEcpm)
        // initData is cleared only after the loop above has passed every network to g_2.I.
        for (networkInfo in remoteConfig.networks) {
            networkInfo.initData = null
        }

        if (initListeners.ref != null) {
            TaskExecutor.postDelayed(0L, MediationTask(this, 15, null, 6))
        }
    }

    /**
     * The last argument is true when the privacy policy equals "ccpa" or the privacy object
     * reports restricted.
     */
    fun createInitializationStatus(): l_2 {
        val status = configStatus
        val policy = ServiceLocator.privacy
        return l_2(
            status,
            this,
            remoteConfig.countryCode,
            policy.policy == "ccpa" || policy.isRestricted()
        )
    }

    fun applyRemoteConfig(config: RemoteConfig?, status: String?) {
        // A repeated non-null status is ignored; a null status is never skipped this way.
        if (status != null && status == configStatus) return

        configStatus = status
        if (config != null) {
            if (ServiceLocator.isDebug) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization: apply new remote configuration")
            }

            // In test mode the new config is merged into the existing one; otherwise it replaces
            // it.
            if (ServiceLocator.isTestMode()) {
                remoteConfig.merge(config)
            } else {
                remoteConfig = config
            }
        } else if (status == "Connection failed") {
            if (initListeners.ref != null) {
                TaskExecutor.postDelayed(0L, MediationTask(this, 15, null, 6))
            }
            return
        }

        val service = ServiceLocator
        // From here config is the current remoteConfig, merged, replaced or unchanged.
        val config = remoteConfig
        // Only a positive timeout overrides the service value.
        if (config.remoteTimeout > 0) {
            service.remoteTimeout = config.remoteTimeout
        }

        val geo = service.deviceInfo
        val ipAddress = config.ipAddress
        if (ipAddress != null) {
            // An address containing a colon is stored as IPv6; any other goes to ipv4.
            if (ipAddress.contains(':')) {
                geo.ipv6 = ipAddress
            } else {
                geo.ipv4 = ipAddress
            }
        }
        val countryIso3 = config.countryIso3
        // Without a server ISO3 code, a non-empty two-letter countryCode is converted through
        // Locale, e.g. "DE" gives "DEU"; if that throws, it is logged and countryIso3 is set to
        // null.
        if (countryIso3 != null) {
            geo.countryIso3 = countryIso3
        } else {
            val countryCode = config.countryCode
            if (countryCode != null && countryCode.length > 0) {
                geo.countryIso3 = try {
                    Locale("en", countryCode).getISO3Country()
                } catch (e: Throwable) {
                    ErrorLogger.log(e, "Convert Country ISO code 2 to 3: ", e)
                    null
                }
            }
        }
        val serverId = config.serverId
        if (serverId != null) {
            geo.serverId = serverId
        }
        val serverTag = config.serverTag
        if (serverTag != null) {
            geo.serverTag = serverTag
        }
        // Tag sets are created on first use and then only grow: server tags are added and existing
        // entries are kept.
        val primaryTags = config.primaryTags
        if (primaryTags != null) {
            if (geo.primaryTags == null) {
                geo.primaryTags = HashSet()
            }
            geo.primaryTags?.addAll(primaryTags)
        }
        val secondaryTags = config.secondaryTags
        if (secondaryTags != null) {
            if (geo.secondaryTags == null) {
                geo.secondaryTags = HashSet()
            }
            geo.secondaryTags?.addAll(secondaryTags)
        }
        val extraTags = config.extraTags
        if (extraTags != null) {
            if (geo.extraTags == null) {
                geo.extraTags = HashSet()
            }
            geo.extraTags?.addAll(extraTags)
        }
        // A background IP lookup runs only when neither address is known after the steps above; a
        // failure to submit it is logged rather than thrown.
        if (geo.ipv4 == null && geo.ipv6 == null) {
            try {
                TaskExecutor.backgroundExecutor.execute(IpLookupTask(geo, 2))
            } catch (e: Throwable) {
                ErrorLogger.log(e, "Call public API to find global IP: ", e)
            }
        }

        val settings = CAS.settings
        // Preferences are touched only when an application is available, and every change goes
        // through one editor.
        val application = (service.contextService as ServiceContextProvider).application
        if (application != null) {
            try {
                val preferences = StringUtils.getPreferences(application)
                val editor = preferences.edit()
                // A value of -1 from the server means it is not set; then a local value is saved,
                // otherwise the stored preference is loaded.
                if (config.bannerRefresh > -1) {
                    settings.bannerRefreshSeconds = config.bannerRefresh
                    settings.remoteFlags = settings.remoteFlags or 1
                    if (ServiceLocator.isDebug) {
                        val message = "Banner Ads refresh interval changed to ${config.bannerRefresh} sec"
                        Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                    }
                } else {
                    val refresh = settings.bannerRefreshSeconds
                    if (refresh > -1) {
                        editor.putInt("pref_banner_refresh", if (refresh < 0) 30 else refresh)
                    } else {
                        settings.applyBannerRefresh(preferences.getInt("pref_banner_refresh", -1))
                    }
                }
                // Same pattern as the banner refresh: a server value wins, else a local value
                // above -1 is saved, else the stored value is loaded.
                if (config.interstitialInterval > -1) {
                    settings.interstitialInterval = config.interstitialInterval
                    settings.remoteFlags = settings.remoteFlags or 2
                    if (ServiceLocator.isDebug) {
                        val message = "Interstitial Ads interval changed to ${config.interstitialInterval} sec"
                        Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                    }
                } else {
                    val interval = settings.interstitialInterval
                    if (interval > -1) {
                        editor.putInt("pref_inter_interval", interval)
                    } else {
                        settings.interstitialInterval = preferences.getInt("pref_inter_interval", -1)
                    }
                }
                // The trial interval has no local fallback; only a server value above -1 changes
                // it.
                if (config.trialAdFreeInterval > -1) {
                    settings.trialAdFreeInterval = config.trialAdFreeInterval
                    settings.remoteFlags = settings.remoteFlags or 4
                    if (ServiceLocator.isDebug) {
                        val message = "Trial Ad Free interval changed to ${config.trialAdFreeInterval} sec"
                        Log.println(Log.DEBUG, "CAS.AI", "AdsSettings [Remote Settings] $message")
                    }
                }
                // A local loading mode above -1 is saved; otherwise the stored value, defaulting
                // to -1, is loaded.
                val loadingMode = settings.loadingMode
                if (loadingMode > -1) {
                    editor.putInt("pref_load_mode", loadingMode)
                } else {
                    settings.loadingMode = preferences.getInt("pref_load_mode", -1)
                }
                // A local value is saved; without one, the stored value is read only if its key
                // exists, and settings is assigned only a non-null value.
                var allowInter = settings.allowInterForRewarded
                if (allowInter == null) {
                    allowInter = if (preferences.contains("pref_allow_inter_for_rew"))
                        preferences.getBoolean("pref_allow_inter_for_rew", false)
                    else
                        null
                } else {
                    editor.putBoolean("pref_allow_inter_for_rew", allowInter)
                }
                if (allowInter != null) {
                    settings.allowInterForRewarded = allowInter
                }
                // A single apply writes all queued edits; an exception anywhere above skips it, so
                // none of this call's edits are saved.
                editor.apply()
            } catch (e: Throwable) {
                ErrorLogger.log(e, "Edit CAS Prefs failed: ", e)
            }
        }

        val analytics = service.analytics
        // The server analytics mode is adopted only while the current mode is 4; in test mode bit
        // 8 is added.
        if (analytics.mode == 4) {
            analytics.mode = config.analyticsMode
            if (service.isTestMode()) {
                analytics.mode = analytics.mode or 8
            }
        }
        // A skip percent of 25 gives a sample rate of 0.75; values outside 0 to 100 leave the rate
        // unchanged.
        if (config.analyticsSkipPercent in 0..100) {
            analytics.sampleRate = 1f - (config.analyticsSkipPercent / 100f)
        }
        analytics.update()

        val consent = service.privacy
        val privacyPolicy = config.privacyPolicy
        if (privacyPolicy != null) {
            if (ServiceLocator.isDebug) {
                Log.d("CAS.AI", "Server apply privacy policy: $privacyPolicy")
            }
            consent.policy = privacyPolicy
        }

        // Server flags fill only values still at 0: flags of 5 set userConsent to 2 and ccpaStatus
        // to 2, since bits 2 and 8 are clear.
        val privacyFlags = config.privacyFlags
        if (consent.userConsent == 0 && privacyFlags and 1 == 1) {
            consent.userConsent = if (privacyFlags and 2 == 2) 1 else 2
        }
        if (consent.ccpaStatus == 0 && privacyFlags and 4 == 4) {
            consent.ccpaStatus = if (privacyFlags and 8 == 8) 1 else 2
        }

        val consentFlow = service.consentFlow
        consentFlow.flowMode = config.consentFlowMode
        // The pending request is taken and cleared at once, so it is handled by at most one call.
        val request = consentFlow.pendingRequest as l_2?
        if (request != null) {
            consentFlow.pendingRequest = null

            val state = when (request.b) {
                3 -> request.c
                else -> (request.d as Spatializer).isEnabled
            }

            if (state) {
                // Flow mode 0 disposes request.e and finishes at once with 5 when restricted or 4
                // otherwise; any other mode sets presenting and posts an f0_2 built from
                // consentFlow and the request to the main thread.
                if (consentFlow.flowMode == 0) {
                    Disposer.dispose(request.e)
                    consentFlow.finish(if (consent.isRestricted()) 5 else 4)
                } else {
                    if (ServiceLocator.isDebug) {
                        Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Presented automatically")
                    }
                    consentFlow.presenting = true
                    TaskExecutor.postOnMainThread(f0_2(23, consentFlow, request))
                }
            }
        }

        // Every path that gets past the early returns ends by completing initialization.
        completeInitialization()
    }
}
