package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import com.velvovik.internal.consent.ConsentFlowHandler
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.PrivacySettings
import networks.AdNetworks
import text.StringUtils
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's services: context, connectivity, network registry, privacy, analytics and the
 * process-wide flags. Callers reach each service under several names.
 */
object ServiceLocator {

    /** The debug-log flag (also read as debug, isDebug, debugLog, logEnabled...). */
    @JvmField
    @Volatile
    var debugMode = false

    var debug: Boolean
        get() = debugMode
        set(value) {
            debugMode = value
        }
    val isDebug: Boolean get() = debugMode
    val debugEnabled: Boolean get() = debugMode
    val debugLog: Boolean get() = debugMode
    val logEnabled: Boolean get() = debugMode
    val isLoggingEnabled: Boolean get() = debugMode

    /** The verbose-log guard of the banner view and the app-open ad: the debug flag. */
    val isTestMode: Boolean
        /**
         * Renamed on the JVM so this getter does not clash with isTestMode(), which reads bit 2 of
         * modeFlags instead of the debug flag.
         */
        @JvmName("isTestModeLogging") get() = debugMode

    /** Mode bits: 1 detection done, 2 test ads, 4 test device (forced testing), 8 forced debug. */
    @Volatile
    var modeFlags = 0

    /** Bit 1 turns off the Android 8 ANR workaround. */
    @Volatile
    var flags = 0

    /**
     * For example, modeFlags 6 (2 | 4) means both test ads and forced testing.
     */
    fun isTestMode(): Boolean = modeFlags and 2 == 2

    fun isForceTesting(): Boolean = modeFlags and 4 == 4

    val isDemo: Boolean get() = isTestMode()

    fun isDemoAdMode(): Boolean = isTestMode()

    fun isDemoAdUnitActive(): Boolean = isTestMode()

    /**
     * Offline only when connectivity is known to be down. An unknown state counts as online.
     */
    fun isOfflineMode(): Boolean = !networkState.isConnected()

    /**
     * False while contextService is some other ContextService. isPostponed then never reaches its
     * cast.
     */
    fun isAppPaused(): Boolean = (contextService as? ServiceContextProvider)?.paused == true

    /** While the app is paused the task waits for an activity to resume; true when it was held. */
    fun isPostponed(task: Runnable): Boolean =
        isAppPaused() && (contextService as ServiceContextProvider).runOnResume(task)

    fun deferUntilReady(task: Runnable): Boolean = isPostponed(task)

    /** Holds the task until an activity resumes; false when one is already resumed. */
    fun postWhenActivityReady(task: Runnable): Boolean =
        (contextService as? ServiceContextProvider)?.runOnResume(task) ?: false

    // Context

    @Volatile
    var contextService: ContextService = ServiceContextProvider(null)

    /**
     * Throws ClassCastException if contextService has been replaced by another ContextService
     * type.
     */
    val contextProvider: ServiceContextProvider
        get() = contextService as ServiceContextProvider

    val application: Application?
        get() = (contextService as ServiceContextProvider).application

    fun applyApplication(application: Application) {
        // Only the first Application is taken. Later calls keep the existing provider and its
        // tracked activity.
        if ((contextService as ServiceContextProvider).application == null) {
            contextService = ServiceContextProvider(application)
        }
    }

    fun getContext(): Context = (contextService as ServiceContextProvider).getContext()

    // Connectivity

    @Volatile
    var networkState = NetworkStateManager(null, null)

    val connectivity: NetworkStateManager get() = networkState
    val networkMonitor: NetworkStateManager get() = networkState

    // Network registry

    /** Wrappers by network name; a name mapped to null is disabled. */
    class Registry {
        @JvmField
        val wrappers = HashMap<String, MediationWrapper?>()

        /** The networks whose initialization waits for another network. */
        @JvmField
        var lockedNetworks: MutableList<String>? = null

        @Synchronized
        fun getOrCreate(name: String): MediationWrapper? {
            // containsKey, not a null check: a name mapped to null stays disabled and is never
            // created again.
            if (wrappers.containsKey(name)) return wrappers[name]
            // A name AdNetworks cannot create is not stored, so it is tried again on the next
            // call.
            val wrapper = AdNetworks.create(name) ?: return null
            wrappers[name] = wrapper
            return wrapper
        }

        fun lookup(name: String): MediationWrapper? = getOrCreate(name)

        fun getWrapper(name: String): MediationWrapper? = getOrCreate(name)

        fun findNetwork(name: String): MediationWrapper? = getOrCreate(name)

        fun findByName(name: String): MediationWrapper? = getOrCreate(name)

        @Synchronized
        fun register(wrapper: MediationWrapper) {
            // Replaces any existing entry for that name, including a disabled one.
            wrappers[wrapper.net] = wrapper
        }

        fun prepareNetwork(info: MediationNetworkInfo) {
            // Unknown or disabled networks are skipped.
            getOrCreate(info.network)?.prepareSettings(info)
        }
    }

    @JvmField
    val adapters = Registry()
    val registry: Registry get() = adapters
    val networks: Registry get() = adapters
    val mediation: Registry get() = adapters
    val mediationRegistry: Registry get() = adapters
    val networkRegistry: Registry get() = adapters
    val moduleManager: Registry get() = adapters

    // Managers and extras

    val managers: MutableMap<String, WeakReference<AdsInitializerImpl>> = ConcurrentHashMap()

    val extras: MutableMap<String, String> = ConcurrentHashMap()

    fun getExtra(key: String): String? = extras[key]

    fun getMetaData(key: String): String? {
        // Null before an Application is attached, when the key is absent, or when the lookup
        // throws. Any metadata value comes back as a string.
        val context = application ?: return null
        return try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString()
        } catch (e: Throwable) {
            null
        }
    }

    // Device and geo data

    class DeviceInfo {
        val deviceId: String?
            get() = application?.let {
                try {
                    Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (e: Throwable) {
                    null
                }
            }

        @Volatile
        var ipv4: String? = null

        @Volatile
        var ipv6: String? = null
        var countryIso3: String? = null
        var serverId: String? = null
        var serverTag: String? = null
        var primaryTags: HashSet<String>? = null
        var secondaryTags: HashSet<String>? = null
        var extraTags: HashSet<String>? = null
    }

    val deviceInfo = DeviceInfo()

    @Volatile
    var remoteTimeout = 0

    // Analytics

    /**
     * Analytics events. mode (read as flags and eventFlags) is 4 until the remote config sets it;
     * bits 1, 2 and 4 send ad, banner and last-page events, 8 turns every event off.
     */
    class Analytics {
        /**
         * The default of 4 sends only last-page events.
         */
        @Volatile
        var mode = 4
        var flags: Int
            get() = mode
            set(value) {
                mode = value
            }
        val eventFlags: Int get() = mode
        var sampleRate = 1f
        var priceFactor = 1f

        /** Receivers of the sent events (the app's analytics bridge, tests). */
        val receivers = java.util.concurrent.CopyOnWriteArrayList<(String, Bundle) -> Unit>()

        private val random = Random()

        fun sendEvent(params: Bundle, name: String) {
            // For example, sampleRate 0.25 keeps about one event in four, 0 drops all, and 1 or
            // more sends every event.
            if (sampleRate < 1f && random.nextFloat() >= sampleRate) return
            if (debugMode) Log.println(Log.DEBUG, "CAS.AI", "Analytics event $name: $params")
            for (receiver in receivers) {
                try {
                    // A failing receiver is logged, and the remaining receivers still get the
                    // event.
                    receiver(name, params)
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "Analytics event $name", e)
                }
            }
        }

        fun update() {
            // Keeps sampleRate in 0..1, so a remote value of 1.5 becomes 1.
            sampleRate = sampleRate.coerceIn(0f, 1f)
        }
    }

    val analytics = Analytics()

    // Privacy

    val consentSettings = ConsentSettings()
    val privacy: ConsentSettings get() = consentSettings
    val privacySettings: PrivacySettings get() = consentSettings

    val consentFlow: ConsentFlowHandler by lazy { ConsentFlowHandler() }

    /** Tells every registered network the current privacy answers. */
    fun refreshConsent() {
        // Locks the same instance as the registry's @Synchronized methods. The copy lets the
        // networks be called without holding that lock.
        val wrappers = synchronized(adapters) { ArrayList(adapters.wrappers.values) }
        for (wrapper in wrappers) {
            try {
                // Disabled (null) entries are skipped, and one network's failure does not stop the
                // others.
                wrapper?.onUserPrivacyChanged(consentSettings)
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Privacy update [${wrapper?.net}]", e)
            }
        }
    }

    // Impressions and revenue

    val priceFormat: NumberFormat = DecimalFormat("0.######", DecimalFormatSymbols(Locale.US))
    /**
     * The same instance as priceFormat. US symbols keep a dot separator on any device locale, with
     * up to six decimals and no trailing zeros, so 0.0025 prints as 0.0025.
     */
    val formatForPrice: NumberFormat get() = priceFormat

    @Volatile
    var totalRevenueMicros = 0L

    @Volatile
    var impressionDepth = 0

    /** Counts the impression and adds its price (cpmValue is the price of this one impression). */
    fun logImpression(data: ImpressionInfo, type: String) {
        // The count and the sum change together under one lock, and volatile only serves readers.
        // For example, cpmValue 0.0025 adds 2500 micros.
        synchronized(this) {
            impressionDepth++
            totalRevenueMicros += Math.round(data.cpmValue * 1_000_000.0)
        }
        if (debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "$type impression [${data.network}] ${priceFormat.format(data.cpmValue)}")
        }
    }

    fun trackImpression(data: ImpressionInfo, type: String) = logImpression(data, type)

    var userID: String = ""
    var userId: String
        get() = userID
        set(value) {
            userID = value
        }

    val session = Session()
    val sessionState: Session? get() = session

    @Volatile
    var returnToAppAd: AdHostHolder? = null

    fun preferences(): SharedPreferences = StringUtils.getPreferences(
        application ?: throw IllegalStateException("Application context is not set")
    )

    /** When the last banner ad was shown (SystemClock.elapsedRealtime, 0 when none was). */
    @Volatile
    var lastBannerTime = 0L

    /** Milliseconds until the next banner may show: the refresh interval after the last one (0 when it may show now). */
    fun bannerRefreshInterval(): Int {
        // With no banner shown yet, one may show now.
        if (lastBannerTime == 0L) return 0
        val seconds = d3.CAS.settings.bannerRefreshInterval
        // A negative setting falls back to 30 seconds. For example, with a 30 s interval and the
        // last banner 12000 ms ago, 30000 - 12000 = 18000 ms remain. Past the interval the result
        // clamps to 0.
        return maxOf(0L, lastBannerTime + (if (seconds < 0) 30 else seconds) * 1000L - SystemClock.elapsedRealtime()).toInt()
    }
}
