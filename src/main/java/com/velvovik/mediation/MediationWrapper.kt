/*
 * Base class for one network adapter named by net. Subclasses supply versions, initMain and ad
 * factories, while this class runs a shared initialization state machine. initialize verifies
 * through getVerifyError, queues listeners in initCallbacks and sets state 2 before
 * startInitialization calls initMain. A network lock, a timeout or a thrown failure then notifies
 * those listeners. Wrappers can hold one another back through the registry's locked list, which
 * unlockInitializeNetwork uses to restart a parked wrapper.
 */
package com.velvovik.mediation

import ads.AdBase
import ads.AdSettings
import ads.AdSize
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.sdk.base.TaskExecutor
import d3.CAS
import errors.MediationNotImplementedException
import kotlin.reflect.KClass

public abstract class MediationWrapper(public val net: String) {

    /**
     * AppID is identifier associated with this publisher account.
     */
    public var appID: String = ""

    /**
     * The userID is a unique identifier for a user in your system.
     */
    public val userID: String
        get() = ServiceLocator.userID

    /**
     * The user privacy settings.
     */
    public val privacySettings: PrivacySettings
        get() = ServiceLocator.privacySettings

    public open val isWaterfallAllowedWithBidding: Boolean get() = false

    public open val isEarlyInit: Boolean get() = false

    // 0 - initialized, 1 - not started, 2 - in progress, 40 - timed out,
    // 52 - failed, 71 - delayed by a locked network
    internal var state = 1

    /**
     * Listeners waiting for initialization, added without duplicates. This class sets the list to
     * null only after a thrown failure in startInitialization.
     */
    internal var initCallbacks: ArrayList<MediationListener>? = null

    public open val isInitialized: Boolean
        get() = state == 0

    /**
     * True when bit 0 of ServiceLocator.flags is clear: flags 2 gives true, and flags 3 gives
     * false.
     */
    public val isAvoidAndroid8ANRAllowed: Boolean
        get() = !((ServiceLocator.flags and 0b1) == 1)

    internal var errorMessage: String? = null

    internal val adTypeECPM = FloatArray(3)

    public open fun supportBidding(): Int = 1031

    /**
     * The Integration Error message.
     * If no integration issue is detected, it returns `null`.
     */
    public open fun getIntegrationError(context: Context): String? = null

    public abstract fun getVersionAndVerify(): String

    public abstract fun getAdapterVersion(): String

    public abstract fun getRequiredVersion(): String?

    public abstract fun initMain()

    public open fun getVerifyError(): String? = null

    public open fun initBanner(info: NetworkInfo, size: AdSize): MediationBannerAdBase? {
        throw MediationNotImplementedException()
    }

    public open fun initInterstitial(info: NetworkInfo): MediationAdBase? {
        throw MediationNotImplementedException()
    }

    public open fun initRewarded(info: NetworkInfo): MediationAdBase? {
        throw MediationNotImplementedException()
    }

    public open fun initAppOpenAd(settings: String, manager: AdBase): AppOpenAgent? = null

    public open fun initBidding(format: Int, info: NetworkInfo, size: AdSize?): BiddingAd? = null

    public open fun migrateToMediation(
        network: String,
        demandOnly: Int,
        info: NetworkInfo
    ) {
        // The default passes the current privacy settings on, so a subclass that overrides
        // onUserPrivacyChanged receives them here too.
        onUserPrivacyChanged(privacySettings)
    }

    public open fun prepareSettings(info: NetworkInfo) {
        // The user had no need to do anything here
    }

    public open fun onDebugModeChanged(enabled: Boolean) {
        // The user had no need to do anything here
    }

    public open fun onMuteAdSoundsChanged(muted: Boolean) {
        // The user had no need to do anything here
    }

    public open fun onUserPrivacyChanged(privacy: PrivacySettings) {
        // The user had no need to do anything here
    }

    public open fun initMainFromSecondProcess(context: Context) {
        // The user had no need to do anything here
    }

    public fun startInitialization() {
        // Only the in-progress state 2 set by initialize and the delayed state 71 set below may
        // proceed. Any other state returns at once, so repeated calls after success or failure do
        // nothing.
        if ((state != 2 && state != 71)) return
        val lockedNetworks = ServiceLocator.registry.lockedNetworks
        if (lockedNetworks != null && lockedNetworks.contains(net)) {
            if (ServiceLocator.isDebug)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed init cause by locked another network")
            state = 71
            errorMessage = "Delayed init cause by locked another network"
            // Listeners are told now but kept in initCallbacks, so a restart after
            // unlockInitializeNetwork can still reach them.
            val callbacks = initCallbacks
            if (callbacks != null) {
                for (listener in callbacks) listener.onMediationInitialized(this)
            }
            return
        }
        errorMessage = null
        if (ServiceLocator.isDebug)
            Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Begin")
        try {
            initMain()
            // The timeout is armed only when initMain returned without the wrapper reporting
            // itself initialized and the state is still 2.
            if (!isInitialized && state == 2) {
                // Mode 0 handles the initialization timeout
                TaskExecutor.postBackgroundDelayed(15_000, InitializationTask(InitializationTask.KIND_TIMEOUT, this))
            }
        } catch (e: ActivityNotFoundException) {
            if (ServiceLocator.isDebug)
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed to wait Activity")
            // Mode 1 retries the initialization once an Activity is available
            val task = InitializationTask(InitializationTask.KIND_START, this)
            // The state stays 2, so the retried task passes the gate above. When
            // postWhenActivityReady returns false, the retry falls back to a 2000 delay.
            if (!ServiceLocator.postWhenActivityReady(task)) {
                TaskExecutor.postBackgroundDelayed(2_000, task)
            }
        } catch (e: Throwable) {
            state = 52
            // Missing classes get a fixed message and no stack log. Other errors are logged and
            // keep their own message, which may be null.
            errorMessage = if (e is NoClassDefFoundError || e is ClassNotFoundException) "SDK Not Found"
            else {
                Log.e("CAS.AI", "Initialization [$net] failed: " + e.javaClass.name, e)
                e.message
            }
            val callbacks = initCallbacks
            if (callbacks != null) {
                for (listener in callbacks) listener.onMediationInitialized(this)
            }
            // Only this path drops the listener list, so a later initialize call in state 52
            // answers its own listener directly.
            initCallbacks = null
        }
    }

    /**
     * Finishes the initialization of the SDK after the given delay.
     */
    public fun onInitialized(message: String? = null, delay: Int = 10) {
        // Posts ActionRunnable with kind 0, this wrapper and the message after the delay, which is
        // 10 by default. The state is not changed here directly.
        TaskExecutor.postBackgroundDelayed(delay, ActionRunnable(0, this, message))
    }

    internal fun initialize(listener: MediationListener? = null) {
        // isInitialized is open, so a subclass may report success while state is not 0. state and
        // errorMessage are brought in line before the listener is told at once.
        if (isInitialized) {
            state = 0
            errorMessage = null
            listener?.onMediationInitialized(this)
            return
        }
        // State 2 only queues the listener. States 52 and 40 answer it at once with errorMessage
        // unchanged. States 1 and 71 go on to verification.
        if (state == 2) {
            if (listener != null) {
                val callbacks = initCallbacks
                if (callbacks != null) {
                    // The contains check keeps a listener from being notified twice when
                    // initialize is called again with it.
                    if (!callbacks.contains(listener)) callbacks.add(listener)
                } else {
                    initCallbacks = arrayListOf(listener)
                }
            }
        } else if (state != 52 && state != 40) {
            // Reached from states 1 and 71. A failed verification sets 52 and tells the listener.
            if (validateBeforeInit()) {
                if (listener != null) {
                    val callbacks = initCallbacks
                    if (callbacks != null) {
                        if (!callbacks.contains(listener)) callbacks.add(listener)
                    } else {
                        initCallbacks = arrayListOf(listener)
                    }
                }
                // The state must be 2 or startInitialization's gate returns early. Listeners are
                // registered first, so a synchronous failure inside initMain still reaches them.
                state = 2
                startInitialization()
            } else listener?.onMediationInitialized(this)
        } else listener?.onMediationInitialized(this)
    }

    public fun unlockInitializeNetwork(network: String) {
        val registry = ServiceLocator.registry
        // Removes one occurrence of the name, so a network locked twice stays locked until it is
        // unlocked twice.
        registry.lockedNetworks?.remove(network)
        val networkWrapper = registry.getOrCreate(network)
        // Only a wrapper parked in state 71 is restarted. One still in state 2, or one already
        // finished, is left alone.
        if (networkWrapper != null && networkWrapper.state == 71) networkWrapper.startInitialization()
    }

    internal fun validateBeforeInit(): Boolean {
        // A throwing getVerifyError counts as a failure, and its toString becomes the message. A
        // null or empty result means the check passed.
        val verifyError = try {
            getVerifyError()
        } catch (t: Throwable) {
            t.toString()
        }
        if (!verifyError.isNullOrEmpty()) {
            val errMessage = "Initialization [$net] Verification failed: $verifyError"
            Log.println(Log.ERROR, "CAS.AI", errMessage)
            state = 52
            errorMessage = verifyError
            return false
        }
        return true
    }

    /**
     * Sets state 40 whatever the current state is. Listeners are notified but stay in
     * initCallbacks.
     */
    public open fun onInitializeTimeout() {
        state = 40
        errorMessage = "canceled by time out"
        Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] canceled by time out")
        val callbacks = initCallbacks
        if (callbacks != null) {
            for (listener in callbacks) listener.onMediationInitialized(this)
        }
    }

    /**
     * Marks the network as initialized if its initialization has not started yet.
     */
    public fun skipInitialize() {
        // Only a wrapper that never started (state 1) is marked initialized. In-progress, delayed
        // and failed states are kept.
        if (state == 1) {
            state = 0
        }
    }

    public open fun getNetworkClass(): KClass<*> {
        return MediationWrapper::class
    }

    public fun getMetaData(key: String): String? {
        return ServiceLocator.getMetaData(key)
    }

    public fun getConstValue(className: String, constName: String): String {
        // Reads a static field by reflection. A missing class or field, a null value and any
        // thrown error all give an empty string, the same as an empty constant.
        val clazz = try {
            Class.forName(className)
        } catch (t: Throwable) {
            null
        }
        if (clazz != null) {
            return try {
                clazz.getDeclaredField(constName).get(null)?.toString() ?: ""
            } catch (t: Throwable) {
                ""
            }
        }
        return ""
    }

    public fun getContextService(): ContextService {
        return ServiceLocator.contextService
    }

    public fun getSettings(): AdSettings {
        return CAS.settings
    }

    public fun lockInitializeNetwork(network: String) {
        val registry = ServiceLocator.registry
        val lockedNetworks = registry.lockedNetworks
        // The registry list is created on the first lock. Later calls append to it, duplicates
        // included.
        if (lockedNetworks == null) {
            registry.lockedNetworks = arrayListOf(network)
        } else {
            lockedNetworks.add(network)
        }
    }

    public val isDemoAdMode: Boolean
        get() = ServiceLocator.isDemoAdMode()

    public open fun connectToOwnMediation(unit: BiddingAd) {
    }

    public fun getRemoteField(
        type: Int,
        size: AdSize?,
        isAutoReferenceAgency: Boolean,
        isNetworkSpeed2G: Boolean
    ): String? {
        return MediationNetworkInfo().getPlacementId(
            "rtb",
            type,
            size,
            isAutoReferenceAgency,
            isNetworkSpeed2G
        )
    }

    /** The settings value under getRemoteField's key; null when there is no key or no value. */
    public fun getRemoteSetting(
        info: NetworkInfo,
        type: Int,
        size: AdSize?,
        isAutoReferenceAgency: Boolean,
        isNetworkSpeed2G: Boolean
    ): String? {
        val key = getRemoteField(type, size, isAutoReferenceAgency, isNetworkSpeed2G) ?: return null
        // An empty value from optString becomes null, so callers treat a blank setting like a
        // missing one.
        return (info as MediationNetworkInfo).settings.optString(key).ifEmpty { null }
    }

    /** The unit id of the ad type in the settings; a sized banner falls back to "banner_rtb". */
    public fun getRemoteUnitId(info: NetworkInfo, type: Int, size: AdSize?): String {
        // This lookup only checks that a key exists for this type and size and throws when none
        // does. Its result is discarded.
        getRemoteField(type, size, true, true) ?: throw MediationNotImplementedException()
        // The fallback key built with both flags false is read with getString and !!, so a null
        // key throws instead of giving null.
        return getRemoteSetting(info, type, size, true, true)
            ?: (info as MediationNetworkInfo).settings.getString(getRemoteField(type, size, false, false)!!)
    }

    public fun log(message: String) {
        // Debug lines are dropped unless ServiceLocator.isDebug is set; warning below always logs.
        if (ServiceLocator.isDebug) {
            Log.println(Log.DEBUG, "CAS.AI", "In [$net] $message")
        }
    }

    public fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "In [$net] $message")
    }
}
