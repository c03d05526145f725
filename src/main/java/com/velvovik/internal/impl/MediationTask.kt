/*
 * Runs queued ad-SDK work described by a target object, a byte action code and up to two loosely
 * typed values. Tasks aimed at AdsInitializerImpl handle initialization and configuration, loading
 * and showing fullscreen content, auto-load toggles, banner queuing and the return-to-app ad.
 * Tasks aimed at any other target are cast to MediationAdBase and forward request, close and error
 * events to it. Both run() and call() choose the branch by the target's runtime type, and argument
 * and extra are cast to whatever type the action expects.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.g_2
import androidx.appcompat.widget.j_2
import com.bumptech.glide.SystemPropertyReader
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.mediation.BannerRequest
import com.velvovik.internal.services.AdHostHolder
import com.velvovik.internal.services.NetworkStateManager
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.base.TaskExecutor
import com.google.gson.Gson
import d3.CAS
import events.InitializationListener
import logging.ErrorLog
import logs.AdStatePrefs
import networks.AdNetworks
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import ads.AdCallback
import ads.AdType
import ads.LastPageAdContent
import storage.RemoteConfigCache

/**
 * Each instance carries one action and runs it once per run() or call(). A wrong argument type for
 * an action fails with a ClassCastException; on the adapter path that exception is caught and
 * reported as a warning.
 */
class MediationTask : Runnable, Callable<Any?> {

    /**
     * Builds an initializer task with kind 0 and no extra, so it can only serve actions that read
     * at most argument.
     */
    constructor(initializerImpl: AdsInitializerImpl, action: Byte, argument: Any? = null) {
        kind = 0
        target = initializerImpl
        this.action = action
        this.argument = argument
        extra = null
    }

    /**
     * Builds an adapter task with kind 1 and no extra; action 12 cannot be built this way because
     * it reads extra as a Throwable.
     */
    constructor(adapterImpl: MediationAdBase, action: Byte, argument: Any? = null) {
        kind = 1
        target = adapterImpl
        this.action = action
        this.argument = argument
        extra = null
    }

    /**
     * Delegates to the full constructor with extra set to null.
     */
    constructor(target: Any, action: Byte, argument: Any?, kind: Int) : this(target, action, argument, null, kind)

    constructor(
        target: Any,
        action: Byte,
        argument: Any?,
        extra: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.action = action
        this.argument = argument
        this.extra = extra
    }

    /**
     * Stored and mutable, but run() and call() in this class branch on the type of target and
     * never read kind.
     */
    var kind: Int
    val target: Any
    /**
     * Codes are read per target type, so the same number means different work: 4 shows fullscreen
     * content for an initializer but reports a closed agent for an adapter, and 11 queues a banner
     * view versus starting an adapter request.
     */
    val action: Byte
    val argument: Any?
    val extra: Any?

    override fun call(): Any? {
        // Initializer tasks always return Unit from call; only adapter tasks return a Boolean.
        return when (target) {
            is AdsInitializerImpl -> {
                // Any other action sent through call() on an initializer does nothing and still
                // returns Unit.
                if (action == 15.toByte()) {
                    val initializer = target
                    val result = initializer.initializationResult()
                    val listeners = initializer.eventListeners
                    // Walks the listener chain node by node; each listener's exception is logged
                    // and swallowed, so one failing listener does not stop delivery to the rest.
                    var node = listeners.delegate as g_2?
                    while (node != null) {
                        val next = node.d as g_2?
                        try {
                            // Dispatch the event to each registered listener
                            (node.c as InitializationListener).onCASInitialized(result)
                        } catch (e: Throwable) {
                            Log.e("CAS", "From event", e)
                        }
                        node = next
                    }
                    // The list is dropped after dispatch unless the result reports "Connection
                    // failed", in which case the same listeners stay registered for a later
                    // dispatch.
                    if ((result.d as String?) != "Connection failed") {
                        listeners.delegate = null
                    }
                }
                Unit
            }
            else -> {
                // Returns true only when action 22 actually ran with a non-null cause; any other
                // adapter action, or a null argument, returns false without side effects.
                val cause = argument
                if (action == 22.toByte() && cause != null) {
                    (target as MediationAdBase).onDestroyMainThread(cause)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * run() discards call()'s return value, so the Boolean from action 22 is visible only to
     * callers that use call() directly.
     */
    override fun run() {
        // Initializer tasks go to the initializer actions (15 notifies the listeners); all others
        // are adapter tasks (22 destroys the network's ad on the main thread).
        when (target) {
            is AdsInitializerImpl -> if (action == 15.toByte()) call() else runInitializerAction(action)
            else -> if (action == 22.toByte()) call() else runAdapterAction()
        }
    }

    /**
     * Actions not listed in this when are ignored.
     */
    private fun runInitializerAction(action: Byte) {
        when (action) {
            // Full initialization: applies the given extras and context, sets up network
            // monitoring and mode flags, then picks the configuration source (test data, a current
            // cache, or a remote request).
            1.toByte() -> {
                val initializer = target as AdsInitializerImpl
                val builder = argument as AdsInitializerConfig
                // Extras are copied into the shared map, so a key that already exists there is
                // overwritten by the builder's value.
                if (builder.mediationExtras.isNotEmpty()) {
                    for (entry in builder.mediationExtras.entries) {
                        ServiceLocator.extras[entry.key] = entry.value
                    }
                }
                val contextService = builder.contextService
                if (contextService != null) {
                    ServiceLocator.contextService = contextService
                    // The application is applied only once per ServiceLocator and only when the
                    // provider already holds a context; a failure is logged and initialization
                    // continues.
                    if (ServiceLocator.application == null &&
                        (contextService as ServiceContextProvider).context != null
                    ) {
                        try {
                            val application = (contextService as ServiceContextProvider).getApplication()
                            synchronized(ServiceLocator) {
                                ServiceLocator.applyApplication(application)
                            }
                        } catch (e: Throwable) {
                            ErrorLog.logError(e, "Apply context failed: ", e)
                        }
                    }
                }
                // Requires ServiceLocator.contextService to have been set, by this builder or by
                // an earlier initialization.
                val application = (ServiceLocator.contextService as ServiceContextProvider).getApplication()
                if (ServiceLocator.networkState.getConnectivity() == null) {
                    try {
                        val executor = TaskExecutor.executor
                        ServiceLocator.networkState = NetworkStateManager(application, executor)
                    } catch (e: Throwable) {
                        ErrorLog.logError(e, "NetworkStateManager: ", e)
                    }
                }
                val flags = ServiceLocator.modeFlags
                // Bit 1 marks that this one-time setup has run, so later initializations skip the
                // test-mode and debug-property checks. Example: with flags 0 and builder test
                // mode, flags becomes 3; a listed test device instead gives 0 or 1, then or 6,
                // which is 7.
                if ((flags and 1) != 1) {
                    ServiceLocator.modeFlags = flags or 1
                    if (builder.testMode) {
                        ServiceLocator.modeFlags = flags or 3
                    } else {
                        val deviceInfo = ServiceLocator.deviceInfo
                        val deviceId = deviceInfo.deviceId
                        if (deviceId != null) {
                            if (CAS.settings.testDeviceIDs.contains(deviceId)) {
                                Log.w(
                                    "CAS.AI",
                                    "Test ads mode is activated because your device is listed for testing."
                                )
                                ServiceLocator.modeFlags = ServiceLocator.modeFlags or 6
                            } else {
                                Log.i(
                                    "CAS.AI",
                                    "To get test ads on this device, set \nCAS.settings.testDeviceIDs = setOf(\"" +
                                        deviceInfo.deviceId + "\")"
                                )
                            }
                        }
                    }
                    // The debug property adds bit 8 on top of whatever test-mode bits were set
                    // above.
                    if (SystemPropertyReader.get("debug.clever.ads.solutions.enabled") == "1") {
                        Log.w("CAS.AI", "Force debug mode by System property")
                        ServiceLocator.modeFlags = ServiceLocator.modeFlags or 8
                        ServiceLocator.debugMode = true
                        var whitelist = SystemPropertyReader.get("debug.clever.ads.solutions.whitelist")
                        // A value of "." counts as unset here and for the filter and testsuit
                        // properties below.
                        if (whitelist == ".") {
                            whitelist = null
                        }
                        val disabled: List<String>?
                        if (whitelist != null) {
                            // A whitelist inverts the selection: with networks A, B and C and
                            // whitelist "A,C", only B is disabled. Without a whitelist the filter
                            // names the disabled adapters directly.
                            val allNetworks = AdNetworks.allNames().toMutableList()
                            allNetworks.removeAll(whitelist.split(','))
                            disabled = allNetworks
                        } else {
                            var filter = SystemPropertyReader.get("debug.clever.ads.solutions.filter")
                            if (filter == ".") {
                                filter = null
                            }
                            disabled = filter?.split(',')
                        }
                        if (disabled != null) {
                            val adapters = ServiceLocator.adapters
                            for (name in disabled) {
                                Log.println(Log.WARN, "CAS.AI", "Adapter [$name] disabled by System property")
                                // An adapter is disabled by storing null under its name in the
                                // wrappers map.
                                adapters.wrappers[name] = null
                            }
                        }
                        var testSuit = SystemPropertyReader.get("debug.clever.ads.solutions.testsuit")
                        if (testSuit == ".") {
                            testSuit = null
                        }
                        if (testSuit != null) {
                            if (testSuit == "cas") {
                                val launcher = j_2(initializer)
                                if (launcher.testSuiteIntent != null) {
                                    // Scheduled with a 2000 delay, and only when the launcher found
                                    // a test-suite screen; any value other than "cas" is passed on
                                    // through extras.
                                    TaskExecutor.runDelayed(2000, launcher)
                                }
                            } else {
                                ServiceLocator.extras["OpenTestSuit"] = testSuit
                            }
                        }
                    }
                }
                val applicationContext =
                    (ServiceLocator.contextService as ServiceContextProvider).getApplication().applicationContext
                val cacheKey = SdkHelpers.configCacheKey(initializer)
                // The fallback is read only when no cached configuration exists; either result may
                // still be null.
                var cachedConfig = RemoteConfigCache.loadCached(applicationContext, cacheKey)
                if (cachedConfig == null) {
                    cachedConfig = RemoteConfigCache.loadFallback(applicationContext, cacheKey)
                }
                if (ServiceLocator.isTestMode()) {
                    if (ServiceLocator.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization [DEMO] Ad configuration applied for Test only")
                    }
                    val testData = ServiceLocator.getExtra("testMediationData")
                    var testConfig: RemoteConfig? =
                        if (testData != null) Gson().fromJson(testData, RemoteConfig::class.java) else null
                    if (testConfig == null) {
                        testConfig = RemoteConfig()
                    }
                    if (testConfig.admobAppId == null) {
                        testConfig.admobAppId = "ca-app-pub-3940256099942544~3347511713"
                    }
                    // Descending floor prices by network position
                    val length = testConfig.networks.size
                    // Example: with three networks the floors are 0.003, 0.002 and 0.001, so
                    // earlier networks get higher floors.
                    val floors = FloatArray(length)
                    for (i in 0 until length) {
                        floors[i] = (testConfig.networks.size - i) / 1000.0f
                    }
                    // The same array instance is assigned to all three floor fields, so changing
                    // one changes the others.
                    testConfig.bannerFloors = floors
                    testConfig.interFloors = floors
                    testConfig.rewardFloors = floors
                    initializer.config = testConfig
                    if (cachedConfig != null) {
                        // The cached configuration is merged after the test config has been
                        // assigned to the initializer, so the merge updates the config the
                        // initializer already holds.
                        testConfig.mergeFrom(cachedConfig)
                    }
                    // Filled only when no content was set before; a new LastPageAdContent is kept
                    // only if its destination URL is non-empty.
                    if (initializer.lastPageAdContent == null) {
                        val lastPage = LastPageAdContent()
                        if (lastPage.destinationUrl.isEmpty()) {
                            Log.e(
                                "CAS.AI",
                                "Last Page Ad should always have a non-empty destination URL. Please fill ad fields and try again to apply the content."
                            )
                            initializer.lastPageAdContent = null
                        } else {
                            initializer.lastPageAdContent = lastPage
                        }
                    }
                    // In test mode a manager id without a dot completes initialization at once
                    // with no config and no error; an id with a dot still goes on to the remote
                    // request below.
                    if (!initializer.managerId.contains('.')) {
                        initializer.onInitialized(null, null)
                        return
                    }
                } else if (cachedConfig != null) {
                    initializer.config = cachedConfig
                    // A current cache finishes initialization without a request; a stale one stays
                    // in place as the config while a fresh request is made.
                    if (cachedConfig.isActual) {
                        if (ServiceLocator.debugMode) {
                            Log.println(Log.DEBUG, "CAS.AI", "Initialization: remote configuration applied from cache")
                        }
                        initializer.onInitialized(cachedConfig, null)
                        return
                    }
                } else {
                    // With neither test mode nor a cache, an empty RemoteConfig is installed
                    // before requesting so that config is never left unset.
                    initializer.config = RemoteConfig()
                }
                try {
                    val request = ConfigRequest(applicationContext, initializer)
                    request.prepare(applicationContext, initializer.managerId, initializer.autoLoadMask)
                    request.run()
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "Initialization. Invalid request body: " + e.javaClass.name, e)
                    // Errors thrown while building or running the request end initialization with
                    // "Verification failed", handing over the cached config, which may be null.
                    initializer.onInitialized(cachedConfig, "Verification failed")
                }
            }
            2.toByte() -> {
                val initializer = target as AdsInitializerImpl
                val interstitial = initializer.interstitial
                // State 4 is left as it is; every other state is reset to 0 before loading.
                if (interstitial.state != 4.toByte()) {
                    interstitial.state = 0
                }
                initializer.interstitial.loadContent()
            }
            3.toByte() -> {
                val initializer = target as AdsInitializerImpl
                val rewarded = initializer.rewarded
                // Same reset rule as for the interstitial: state 4 is kept, anything else becomes
                // 0.
                if (rewarded.state != 4.toByte()) {
                    rewarded.state = 0
                }
                initializer.rewarded.loadContent()
            }
            4.toByte() -> {
                // argument must be the fullscreen content and extra the Activity it is shown in.
                val content = argument as FullscreenContent
                val activity = extra as Activity
                content.showAd(activity)
            }
            7.toByte() -> {
                val initializer = target as AdsInitializerImpl
                val type = argument as AdType
                val enabled = extra as Boolean

                // Example: a mask of 1 with rewarded enabled becomes 1 or 4, giving 5, and content
                // is requested at once. Disabling rewarded gives 5 and not 4, which is 1.
                val typeBit = type.adTypeToInt()
                // typeBit is a bit mask (1 banner, 2 interstitial, 4 rewarded per the branches
                // below); enabling ORs the bit in and persists the mask.
                if (enabled) {
                    initializer.autoLoadMask =
                        initializer.autoLoadMask or typeBit

                    AdStatePrefs.writeAutoLoadMask(ServiceLocator.preferences(), initializer.autoLoadMask)
                    when (typeBit) {
                        1 -> {
                            initializer.bannerRequests.forEach { request ->
                                // Auto refresh for each banner request
                                request.value.requestAd()
                            }
                        }
                        2 -> initializer.interstitial.requestContentMainThread()
                        4 -> initializer.rewarded.requestContentMainThread()
                    }
                } else {
                    // Only the enabling branch writes the mask to preferences; disabling changes
                    // it only in memory.
                    initializer.autoLoadMask = initializer.autoLoadMask and typeBit.inv()
                }
            }
            11.toByte() -> {
                val initializer = target as AdsInitializerImpl
                val view = argument as BannerViewBase
                // The refresh loop is optional; a missing or differently typed extra becomes null.
                val refreshLoop = extra as? BannerRefreshLoop

                // One BannerRequest is kept per banner size, and later views of the same size are
                // queued on it.
                val request = initializer.bannerRequests[view.size]
                when (request) {
                    null -> {
                        // Before initialization the request gets an empty floor array, and its
                        // size is not written to preferences.
                        val floors = if (initializer.initialized) initializer.config.bannerFloors else FloatArray(0)
                        val newRequest = BannerRequest(AdType.Banner, initializer.config, floors, view.size)
                        newRequest.manager = initializer

                        if (initializer.initialized) {
                            AdStatePrefs.writeBannerSize(ServiceLocator.preferences(), SdkHelpers.sizeBit(view.size))
                        }

                        initializer.bannerRequests[view.size] = newRequest
                        newRequest.enqueue(view, refreshLoop)
                    }
                    else -> request.enqueue(view, refreshLoop)
                }
            }
            16.toByte() -> {
                val initializer = target as AdsInitializerImpl
                val callback = argument as AdCallback

                // Only one return-to-app ad is held process-wide, so registering replaces any
                // earlier holder, even one owned by another initializer.
                ServiceLocator.returnToAppAd = AdHostHolder(initializer, callback)
            }
            17.toByte() -> {
                if (ServiceLocator.returnToAppAd != null) {
                    // Destroy unless the ad belongs to another manager
                    val initializer = target as AdsInitializerImpl
                    var hostOwner: AdsInitializerImpl? = null

                    val holder = ServiceLocator.returnToAppAd
                    if (holder != null)
                        // The owner is held weakly, so a collected owner reads as null and lets
                        // any initializer clear the ad.
                        hostOwner = (holder.owner.reference as WeakReference<*>?)?.get() as AdsInitializerImpl?

                    if (hostOwner == null || hostOwner == initializer) {
                        if (ServiceLocator.debugMode)
                            Log.d("CAS.AI", "Destroy Return to App Ad")
                        ServiceLocator.returnToAppAd = null
                    }
                }
            }
            18.toByte() -> {
                val holder = ServiceLocator.returnToAppAd
                if (holder != null) {
                    // Only sets a flag on the existing holder; with no holder the request is
                    // silently dropped.
                    holder.skipNext = true
                    if (ServiceLocator.debugMode)
                        Log.d("CAS.AI", "The next 'Return to App' ad will be skip")
                }
            }
            19.toByte() -> {
                val initializer = target as AdsInitializerImpl
                // The scheduled work itself is carried out by the initializer.
                initializer.handleScheduledEvent()
            }
        }
    }

    /**
     * The return after the when skips the warning, so it is logged only when an action throws;
     * codes without a branch do nothing.
     */
    private fun runAdapterAction() {
        val adapter = target
        val error: Throwable
        try {
            when (action) {
                0.toByte() -> {
                    (adapter as MediationAdBase).onRequestSuccess()
                }
                4.toByte() -> {
                    (argument as AdContent).onAgentClosed(adapter as MediationAdBase)
                }
                // A failure thrown while starting the request is reported as a load failure
                // carrying the exception text, with 0 and 360000 passed on as given.
                11.toByte() -> {
                    try {
                        (adapter as MediationAdBase).onRequestMainThread()
                    } catch (e: Throwable) {
                        (adapter as MediationAdBase).onAdFailedToLoad(e.toString(), 0, 360000)
                    }
                }
                // argument is the content that receives the error and extra must be the Throwable;
                // any other extra type throws here and ends in the warning below.
                12.toByte() -> {
                    (argument as AdContent).onError(
                        adapter as MediationAdBase,
                        extra as Throwable
                    )
                }
            }
            return
        } catch (e: Throwable) {
            // The caught exception is kept so the warning can include both the action number and
            // the error text.
            error = e
        }
        (adapter as MediationAdBase).warning("Action " + action.toInt() + " exception: " + error)
    }
}
