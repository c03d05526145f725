/*
 * Loads ads of one type by running two sources side by side: bidding units held by a BidManager
 * and priced entries held by a Waterfall, both built in the constructor from the remote network
 * list and per-network floors. performRequest starts a bid task and the waterfall request.
 * processResponses runs after each response, waits until both sources are done, then picks the
 * winner, sends win or loss notices, and either schedules the loaded callback or reports failure
 * and retries. selectAdToShow later returns the highest-priced cached ad. The byte state and the
 * single timer are shared by every step, and renew replaces the controller with a fresh one and
 * then disposes this one.
 */
package com.velvovik.internal.mediation

import ads.AdEventListener
import ads.AdSize
import ads.AdType
import android.content.Context
import android.util.Log
import app.adapters.ListenerNode
import com.velvovik.internal.AdsUtils
import com.velvovik.internal.BaseAdManager
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.bidding.BidManager
import com.velvovik.internal.bidding.BidNotice
import com.velvovik.internal.bidding.BidRequestTask
import com.velvovik.internal.bidding.CrossMediationUnit
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.sdk.base.CancelableTask
import com.velvovik.sdk.base.TaskExecutor
import helpers.AdHelpers
import app.adapters.WeakRefHolder
import d3.CAS
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * floors is read by index against remoteData.networks, so floors[i] is the floor for networks[i];
 * subType is passed only to the first bidding init of each network and is added to the log name.
 */
open class AdController(
    val type: AdType,
    remoteData: RemoteConfig,
    floors: FloatArray,
    val subType: AdSize?
) : BaseAdManager {

    /**
     * getContext reads this holder's delegate as a WeakReference to a Context, so the controller
     * never keeps the context alive.
     */
    val contextRef = WeakRefHolder(null, 11)
    val unitRef = WeakRefHolder(null, 11)
    val biddingManager: BidManager
    val waterfall: Waterfall
    /**
     * Raised only by applyRequestFloor, and reset to 0 at the start of performRequest and when the
     * waterfall has been exhausted in processResponses.
     */
    var requestFloor = 0.0
    var manager: AdsInitializerImpl? = null
    /**
     * Values used here: 1 is set by setLoaded, 2 comes from failure reports through
     * dispatchStatus, 4 marks a request made before the initializer was ready, and while the state
     * is 3 status dispatch and the loaded callback are skipped.
     */
    var state: Byte = 0

    /**
     * One slot is shared by the delayed retry (WeakTask code 0) and the delayed loaded callback
     * (code 1), so scheduling either one cancels whichever is pending.
     */
    var timer: CancelableTask? = null
    /**
     * Multiplies the retry delay in processResponses; it is cleared when a round succeeds and
     * wraps back to 1 once it has gone past 200.
     */
    var retryCount = 0

    init {
        // Used only in log lines, such as the error log of a failed bidding init.
        val name = if (subType == null) type.name else type.name + subType

        val nets = ArrayList<Pair<MediationNetworkInfo, Float>>()
        // Pairs floor i with network i and stops at the shorter array; a floor at or below -0.1
        // drops that network. Example: floors [1.5, -1, 0.2] with two networks gives only
        // (network0, 1.5), because -1 is skipped and index 2 ends the loop. The index still
        // advances on a skip, so the pairing stays aligned.
        if (remoteData.floorsEnabled) {
            val list = remoteData.networks
            var i = 0
            for (price in floors) {
                if (i < list.size) {
                    if (price > -0.1f) {
                        nets.add(Pair(list[i], price))
                    }
                } else break
                i++
            }
        }

        // Both later loops and the bidding init order follow this sorted order.
        if (nets.size > 1) nets.sortWith(Comparator(CpmComparator))

        val init = ArrayList<BiddingAd>()
        // Example: level 1 gives 1 or 8 = 9; this level is used only for the extra bidding unit
        // made for level-1 types below.
        val minLevel = type.level() or 8
        // A list iterator is used so iterator.set can replace an entry's price with -1f; the
        // waterfall loop skips negative prices, so a network that got a bidding unit is not added
        // to the waterfall as well.
        val iterator = nets.listIterator()
        while (iterator.hasNext()) {
            val network = iterator.next().first
            val wrapper = ServiceLocator.mediationRegistry.getWrapper(network.network)
                ?: continue
            // A network skipped here keeps its floor and can still enter the waterfall, unless its
            // wrapper state is 52, which the second loop rejects too.
            if (wrapper.state == 52 || wrapper.supportBidding() == 0) {
                continue
            }

            try {
                // A non-empty "mediation" setting other than "cas" turns the entry into a
                // CrossMediationUnit when the unit resolves to a different network name.
                val crossMediation = network.settings.optString("mediation")
                if (crossMediation.isNotEmpty()) {
                    val mediation = crossMediation.lowercase(Locale.ROOT)
                    if (mediation != "cas") {
                        val request = CrossMediationUnit(type.level(), network, mediation)
                        if (request.networkName != network.network) {
                            // Cross mediation
                            try {
                                // Migration and connection each have their own try, so a failed
                                // migration still lets the target wrapper connect.
                                wrapper.log("Migrate to '${request.placementId.uppercase(Locale.ROOT)}' mediation")
                                wrapper.migrateToMediation(request.networkName, type.level(), network)
                            } catch (e: Throwable) {
                                wrapper.warning("Migrate to mediation: $e")
                            }
                            try {
                                val migrateWrapper =
                                    ServiceLocator.mediationRegistry.getWrapper(request.networkName)
                                migrateWrapper?.connectToOwnMediation(request)
                            } catch (e: Throwable) {
                                wrapper.warning("Connect to mediation: $e")
                            }
                            // The unit counts for the waterfall checks below, but it is filtered
                            // out before the BidManager is built.
                            init.add(request)
                            iterator.set(Pair(network, -1f))
                            continue
                        }
                    }
                }
                // The network is prepared in the registry before any bidding instance is requested
                // from its wrapper.
                ServiceLocator.mediationRegistry.prepareNetwork(network)
                wrapper.initBidding(type.level(), network, subType)?.let {
                    init.add(it)
                    iterator.set(Pair(network, -1f))
                }
                // Level-1 types also get a second bidding unit at minLevel with no subType; either
                // unit alone is enough to mark the entry -1.
                if (type.level() == 1) {
                    wrapper.initBidding(minLevel, network, null)?.let {
                        init.add(it)
                        iterator.set(Pair(network, -1f))
                    }
                }
            } catch (e: Throwable) {
                // Any failure only logs, and it leaves the entry's price untouched, so the network
                // can still fall back to the waterfall.
                Log.println(
                    Log.ERROR,
                    "CAS.AI",
                    "$name [${network.network}] $e"
                )
            }
        }


        val optimal = ArrayList<BidResult>()
        var hasTarget = false
        var maxPrice = 0
        for ((network, price) in nets) {
            if (price < 0f) continue // AdUnit was initialized by bidding instance
            val wrapper = ServiceLocator.mediationRegistry
                .getWrapper(network.network) ?: continue
            if (wrapper.state == 52) continue
            // Ignore network if it does not allow waterfall and was initialized in Bidding
            if (!wrapper.isWaterfallAllowedWithBidding) {
                val injectedUnit = init.find { it.network == network.network }
                if (injectedUnit != null) continue
            }
            // maxPrice holds the highest network level among waterfall entries and goes to the
            // Waterfall as its last numeric argument.
            if (network.level > maxPrice) maxPrice = network.level
            if (!hasTarget && network.network == "PSVTarget") {
                hasTarget = true
            }

            optimal.add(BidResult(network, price.toDouble()))
        }
        // The endless entry is appended last with price 0, only when a PSVTarget entry made it
        // into the waterfall and remoteData.endless is nonzero.
        if (hasTarget && remoteData.endless != 0) {
            optimal.add(
                BidResult(
                    MediationNetworkInfo("PSVTarget", "Endless"), 0.0
                )
            )
        }
        // Example: a Rewarded controller, or one with only 5 waterfall entries, hands the
        // Waterfall a maxPrice of 0.
        if (type == AdType.Rewarded || optimal.size < 6) {
            maxPrice = 0
        }

        // Cross mediation units are not handled by the bidding manager
        val bidding = init.filter { it !is CrossMediationUnit }.toTypedArray()
        biddingManager = BidManager(type, bidding, this)
        waterfall = Waterfall(type, optimal.toTypedArray(), maxPrice, this)
        // Each unit is linked back to the container that owns it, and onAdBanned and dispose later
        // clear that link.
        for (unit in bidding) unit.manager = biddingManager
        for (unit in waterfall.units) unit.manager = waterfall
        if ((bidding.isNotEmpty() || optimal.isNotEmpty()) && ServiceLocator.debug) {
            Log.println(
                Log.DEBUG, "CAS.AI",
                "$name: Init Bidding[${bidding.size}] and Waterfall[${optimal.size}] networks"
            )
        }
    }

    open val typeName: String
        get() = type.name

    @JvmName("typeNameOf")
    fun getTypeName(): String = typeName

    fun logTag(): String = typeName

    val adType: AdType get() = type
    val initializer: AdsInitializerImpl? get() = manager
    val activityRef: WeakRefHolder get() = contextRef
    val mediationConfig: Waterfall get() = waterfall

    /**
     * These members are aliases: context lookups go through getContext, loading goes through
     * requestAd, failures go through onAdBanned and status changes go through dispatchStatus.
     */
    fun context(): Context? = getContext()

    fun findContext(): Context? = getContext()

    fun currentAgent(): MediationAdBase? = selectAdToShow()

    fun reportFailure(unit: AdRequestBase, e: Throwable) = onAdBanned(unit, e)

    fun continueLoading() = requestAd()

    fun loadContent() = requestAd()

    fun requestContentMainThread() = TaskExecutor.runOnMainThread { requestAd() }

    fun setLoadState(status: Byte, errorCode: Int) = dispatchStatus(status, errorCode)

    fun update(remoteData: RemoteConfig, floors: FloatArray?) = renew(remoteData, floors ?: FloatArray(0))

    /**
     * The replacement keeps the same type and subType and takes over the initializer before this
     * controller's dispose clears manager. It requests right away when this one was waiting for
     * initialization (state 4) or when the loading mode is not 5.
     */
    open fun renew(remoteData: RemoteConfig, floors: FloatArray) = AdController(type, remoteData, floors, subType).also {
        it.manager = manager
        if (state == 4.toByte()
            || CAS.settings.loadingMode() != 5
        ) {
            it.performRequest()
        }
        dispose()
    }

    /**
     * While the state is 3 nothing happens. While the state is 2 the status is logged but kept, so
     * the first failure status stays. Banners update the state without notifying listeners.
     */
    open fun dispatchStatus(status: Byte, errorCode: Int) {
        if (this.state == 3.toByte()) return
        if (ServiceLocator.debug) {
            Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": Ads status: " + AdsUtils.statusName(errorCode))
        }
        if (this.state == 2.toByte()) {
            return
        }
        this.state = status
        if (type == AdType.Banner) return
        manager?.let {
            var node = it.adLoadListeners?.delegate as ListenerNode?
            while (node != null) {
                // next is read before the callback, so the walk goes on even if a listener unlinks
                // itself, and each listener's exception is logged without stopping the others.
                val next = node.next
                try {
                    (node.listener as AdEventListener).onAdStatusChanged(type)
                } catch (i: Throwable) {
                    Log.e("CAS", "From event", i)
                }
                node = next
            }
        }
    }

    /**
     * The floor only rises. Example: with a floor of 0.5, a price of 0.3 is ignored and a price of
     * 0.8 sets it to 0.8.
     */
    fun applyRequestFloor(price: Double) {
        if (requestFloor < price) {
            requestFloor = price
            if (ServiceLocator.debug) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    getTypeName() + ": Apply request floor " + ServiceLocator.priceFormat.format(price)
                )
            }
        }
    }

    /**
     * Units are matched by network name, so every unit of the banned network is shut down in both
     * the waterfall and bidding, not just the reporting unit.
     */
    fun onAdBanned(unit: AdRequestBase, e: Throwable) {
        val networkName = (unit.networkInfo as MediationNetworkInfo).network
        Log.e(
            "CAS.AI",
            getTypeName() + " The Ad from " + networkName + " was banned with: " + e.javaClass.name, e
        )

        // A ban from this network only clears the last-page content and leaves all other units in place.
        if (networkName == "LastPage") {
            manager?.lastPage = null
            return
        }
        // Falls back to toString when the throwable has no message.
        val message = e.message ?: e.toString()
        waterfall.run {
            for (i in units.indices) {
                val otherUnit = units[i]
                val otherNetwork = (otherUnit.networkInfo as MediationNetworkInfo).network
                if (otherNetwork != networkName) continue

                // Each unit is detached from its manager before it is disposed, and its waterfall
                // slot is then replaced by a plain BidResult with the same network and cpm, status
                // 71 and the ban message.
                otherUnit.manager = null
                AdsUtils.disposeAd(otherUnit)
                BidResult(otherUnit.networkInfo, otherUnit.cpm).also {
                    it.statusCode = 71
                    it.error = message
                    units[i] = it
                }
            }
        }
        biddingManager.run {
            for (otherUnit in units) {
                val otherNetwork = (otherUnit.networkInfo as MediationNetworkInfo).network
                if (otherNetwork != networkName) continue

                // Bidding units stay in place but are disposed and marked with status 71 and the
                // message.
                otherUnit.manager = null
                AdsUtils.disposeAd(otherUnit)
                otherUnit.statusCode = 71
                otherUnit.error = message
            }
        }
    }

    /**
     * Returns false when the delay is below the threshold; otherwise it takes over the request.
     * Example: a banner refresh of 90000 against 60000 schedules a request in 30000 ms. In loading
     * mode 5 it instead reports status 2 with code 2001, and the logged minutes use integer
     * division, so 30000 ms shows as 0 minutes.
     */
    fun checkDelay(delay: Int, thresholdMillis: Int): Boolean {
        if (delay < thresholdMillis) return false
        if (CAS.settings.loadingMode() != 5) {
            scheduleRequest(delay - thresholdMillis)
        } else {
            if (ServiceLocator.debug) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    getTypeName() + ": Request will be available in ${(delay - thresholdMillis) / 60000} minutes"
                )
            }
            dispatchStatus(2, 2001)
        }
        return true
    }

    fun clearUnitRef(unit: AdRequestBase) {
        AdHelpers.unused((unitRef.delegate as WeakReference<*>?)?.get())
    }

    fun scheduleRequest(delay: Int) {
        if (ServiceLocator.debug) {
            Log.println(
                Log.DEBUG, "CAS.AI", getTypeName() + ": Wait of automatic request after $delay ms"
            )
        }
        // Cancelling first means a pending loaded callback is dropped, and the task holds the
        // controller only through a WeakReference.
        timer?.cancel()
        timer = TaskExecutor.postBackgroundDelayed(delay, WeakTask(WeakReference(this), 0))
    }

    open fun setLoaded() {
        // Repeated loads notify only once, and banners record the state without any listener
        // callbacks.
        if (state == 1.toByte()) return
        state = 1
        if (type == AdType.Banner) return
        manager?.let {
            var node = it.adLoadListeners?.delegate as ListenerNode?
            while (node != null) {
                val next = node.next
                try {
                    (node.listener as AdEventListener).onAdLoaded(type)
                } catch (i: Throwable) {
                    Log.e("CAS", "From event", i)
                }
                node = next
            }
        }
    }

    fun dispose() {
        // Clearing manager makes later performRequest calls return at once and stops listener
        // notifications from this controller.
        timer?.cancel()
        timer = null
        manager = null

        biddingManager.run {
            timer.cancel()
            task?.let {
                // The running bid task loses its manager reference, so a late result cannot reach
                // this BidManager.
                it.managerRef.delegate = null
                task = null
            }
            units.forEach {
                it.disposeAd()
            }
        }
        waterfall.run {
            requestTimer.cancel()
            units.forEach {
                if (it is MediationAdBase) {
                    it.manager = null
                    AdsUtils.disposeAd(it)
                }
            }
            // Setting the index to the unit count makes the waterfall look exhausted to the index
            // check in processResponses.
            unitIndex = units.size
        }
    }

    fun selectAdToShow(): MediationAdBase? {
        // The best ready waterfall agent is found first, and a bidding ad must beat its cpm to be
        // chosen.
        val adapterAgent = waterfall.findReadyAgent()
        var top: MediationAdBase? = null
        val online = ServiceLocator.networkMonitor.isConnected()
        for (unit in biddingManager.units) {
            // A bidding unit counts only if it and its linked ad are both cached. The comparison
            // uses the current top's cpm against the unit's cpm, and on equal prices the later
            // unit replaces the top.
            if (!unit.isAdCached) continue
            if (top != null && top.cpm > unit.cpm) continue
            val biddingUnit = unit.linkedAd
            if (biddingUnit == null || !biddingUnit.isAdCached) continue
            if (!online && !biddingUnit.isShowWithoutNetwork) {
                if (ServiceLocator.debug) {
                    Log.println(
                        Log.DEBUG, "CAS.AI",
                        biddingManager.getTypeName() + " [" + (unit.networkInfo as MediationNetworkInfo).identifier +
                            "] Ready but show are not allowed without network connection"
                    )
                }
                continue
            }
            top = biddingUnit
        }
        // Bidding wins only on a strictly higher cpm. Example: waterfall 1.2 against bidding 1.5
        // returns the bidding ad, and a tie at 1.2 returns the waterfall agent.
        if (top != null && (adapterAgent == null || adapterAgent.cpm < top.cpm)) {
            if (ServiceLocator.debug) {
                Log.println(
                    Log.VERBOSE, "CAS.AI",
                    biddingManager.getTypeName() + " [" + (top.networkInfo as MediationNetworkInfo).identifier +
                        "] Prepare to present"
                )
            }
            var bestSource: BiddingAd? = null
            for (unit in biddingManager.units) {
                if (unit.linkedAd == top) {
                    bestSource = unit
                    break
                }
            }
            // Unlinking the chosen ad from its source means the next call cannot return the same
            // ad from that unit again.
            bestSource?.run {
                linkedAd = null
                prepareForShow()
            }
            return top
        } else if (adapterAgent != null) {
            if (ServiceLocator.debug) {
                Log.println(
                    Log.VERBOSE, "CAS.AI",
                    waterfall.getTypeName() + " [" + (adapterAgent.networkInfo as MediationNetworkInfo).identifier +
                        "] Prepare to present"
                )
            }
            // For banners the returned agent's slot is reattached through its network wrapper and
            // the agent is released from the waterfall. An agent that is no longer in the list
            // only gets a warning.
            if (waterfall.type === AdType.Banner) {
                val index = waterfall.units.indexOf(adapterAgent)
                if (index < 0) {
                    Log.println(
                        Log.WARN, "CAS.AI",
                        waterfall.getTypeName() + " [" + (adapterAgent.networkInfo as MediationNetworkInfo).identifier +
                            "] Try Free detached agent from waterfall"
                    )
                } else {
                    val wrapper = ServiceLocator.mediationRegistry
                        .getWrapper((adapterAgent.networkInfo as MediationNetworkInfo).network)
                    waterfall.run {
                        attach(index, wrapper)
                        releaseUnit(units[index])
                    }
                }
            }
            return adapterAgent
        }
        return null
    }

    fun getContext(): Context? = (contextRef.delegate as WeakReference<*>?)?.get() as Context?

    fun scheduleLoadedCallback() {
        // A successful round resets the retry counter and cancels any pending retry before the
        // loaded callback is handled.
        retryCount = 0
        timer?.cancel()
        timer = null
        if (state == 3.toByte()) return
        if (ServiceLocator.debug) {
            Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": Ads status: Loaded")
        }
        // Example: a banner refresh interval of 30000 posts WeakTask code 1 after 30000 ms, while
        // any value under 100, including the 0 used by other types, calls setLoaded at once.
        val delay = when (type) {
            AdType.Banner -> ServiceLocator.bannerRefreshInterval()
            AdType.Interstitial -> FullscreenContent.clickInterval()
            else -> 0
        }
        if (delay < 100) {
            setLoaded()
            return
        }
        if (ServiceLocator.debug) {
            Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": Wait of loaded callback after $delay ms")
        }
        timer = TaskExecutor.postBackgroundDelayed(
            delay, WeakTask(WeakReference(this), 1)
        )
    }

    open fun performRequest() {
        timer?.cancel()
        timer = null
        // Without an initializer the request is dropped. If the initializer is not ready yet,
        // state 4 marks the request so renew can replay it.
        val initializer = manager ?: return
        if (!initializer.isInitialized) {
            state = 4
            return
        }
        if (!initializer.isTypeEnabled(type)) {
            Log.println(Log.WARN, "CAS.AI", getTypeName() + ": Request was rejected due to a disabled manager")
            dispatchStatus(2, 1002)
            return
        }
        // Banners with a refresh interval of at least 60000 and interstitials with a click
        // interval of at least 180000 are delayed by checkDelay. Example: an interstitial interval
        // of 200000 schedules a retry after 20000 ms.
        if (type == AdType.Banner && checkDelay(
                ServiceLocator.bannerRefreshInterval(),
                60000
            )
        ) return
        if (type == AdType.Interstitial && checkDelay(
                FullscreenContent.clickInterval(),
                180000
            )
        ) return

        // The floor is cleared before bidding starts, so a running bid can raise it again through
        // applyRequestFloor.
        requestFloor = 0.0
        val process = biddingManager.run {
            // A new bid task is created only when none is running and the BidManager timer is
            // inactive. With no bidding units, only the waterfall is started and the non-local
            // return ends performRequest.
            if (task == null && !timer.isActive) {
                if (units.isEmpty()) {
                    if (ServiceLocator.debug) {
                        Log.println(Log.VERBOSE, "CAS.AI", getTypeName() + ": Skip empty request")
                    }
                    waterfall.startRequest(this@AdController)
                    return
                }
                if (ServiceLocator.debug) {
                    Log.println(Log.VERBOSE, "CAS.AI", getTypeName() + ": Begin request")
                }
                // Uses this controller's context when it is still alive, otherwise the shared
                // context provider.
                task = BidRequestTask(
                    this,
                    this@AdController.getContext()
                        ?: ServiceLocator.contextProvider.getContext()
                )
                task
            } else {
                val leader = findBestUnit()
                if (leader != null) {
                    // The best bidding price becomes the floor for the waterfall
                    applyRequestFloor((leader as BiddingAd).cpm)
                }
                // A running task is not posted again.
                null
            }
        }

        // The task is posted to a background thread before the waterfall starts, and the waterfall
        // runs in both cases.
        if (process != null) TaskExecutor.postBackground(process)
        waterfall.startRequest(this)
    }

    open fun requestAd() {
        // In loading mode 5 nothing is requested automatically, and continueLoading and
        // loadContent follow the same rule.
        if (CAS.settings.loadingMode() != 5) {
            performRequest()
        }
    }

    fun processResponses() {
        val process = biddingManager
        // While a bid task exists or the bid timer is active, nothing is decided, because bidding
        // results must be known first.
        if (process.task != null || process.timer.isActive) {
            if (ServiceLocator.debug) {
                Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": Wait of Bidding response")
            }
            return
        }
        waterfall.run {
            // A decision is made only when the waterfall index has passed its last unit; otherwise
            // it only logs that it is waiting.
            if (unitIndex >= units.size) {
                requestFloor = 0.0
                val biddingUnit = process.findBestUnit()
                // The first cached waterfall unit in list order is taken as the waterfall
                // candidate.
                val waterfallUnit = units.find { it is MediationAdBase && it.isAdCached } as MediationAdBase?
                if (biddingUnit != null && (waterfallUnit == null || waterfallUnit.cpm < (biddingUnit as BiddingAd).cpm)) {
                    if (waterfallUnit != null && ServiceLocator.debug) {
                        Log.println(
                            Log.DEBUG, "CAS.AI",
                            getTypeName() + " [" + (waterfallUnit.networkInfo as MediationNetworkInfo).identifier +
                                "] Loss with " + ServiceLocator.priceFormat.format(waterfallUnit.cpm)
                        )
                    }
                    val cpm = (biddingUnit as BiddingAd).cpm
                    if (ServiceLocator.debug) {
                        Log.println(
                            Log.DEBUG, "CAS.AI",
                            process.getTypeName() + " [" + (biddingUnit.networkInfo as MediationNetworkInfo).identifier +
                                "] Won with " + ServiceLocator.priceFormat.format(cpm)
                        )
                    }
                    // A winner that already has an expiry task is presented directly; otherwise it
                    // gets a 30-minute expiry (1800000 ms) and a win notice.
                    if (biddingUnit.expireTask != null) {
                        process.presentWinner(biddingUnit)
                    } else {
                        biddingUnit.expireTime = System.currentTimeMillis() + 1800000
                        biddingUnit.expireTask = TaskExecutor.postBackgroundDelayed(1800000, WeakTask(WeakReference(biddingUnit), 2))
                        // Clearing price lies between the best waterfall price and the winner price
                        var secondPrice = waterfallUnit?.let { it.cpm + (cpm - it.cpm) * 0.1 } ?: 0.0
                        var secondNetwork = waterfallUnit?.network ?: ""
                        for (unit in process.units) {
                            if (unit != biddingUnit) {
                                if (secondPrice < unit.cpm && unit.cpm < cpm) {
                                    secondPrice = unit.cpm
                                    secondNetwork = unit.network
                                }
                            }
                        }

                        // With no waterfall unit and no lower bid, the price stays 0, so 80% of
                        // the winner is used. Example: a cpm of 2.0 gives 1.6.
                        if (secondPrice < 0.0001) {
                            secondPrice = cpm * 0.8
                        }
                        if (ServiceLocator.debug) {
                            Log.println(
                                Log.VERBOSE, "CAS.AI",
                                process.getTypeName() + " [" + (biddingUnit.networkInfo as MediationNetworkInfo).identifier +
                                    "] Send Win notice, clearing price: " + ServiceLocator.priceFormat.format(secondPrice)
                            )
                        }
                        BidNotice(process, biddingUnit, 0, secondPrice, secondNetwork)
                            .sendNotice(biddingUnit)
                    }
                } else {
                    // The waterfall also wins on equal prices, because bidding needs a strictly
                    // higher cpm. All bidding units then get a loss notice with code 103 and the
                    // waterfall price.
                    if (waterfallUnit != null) {
                        if (biddingUnit != null && ServiceLocator.debug) {
                            Log.println(
                                Log.DEBUG, "CAS.AI",
                                process.getTypeName() + " [" + (biddingUnit.networkInfo as MediationNetworkInfo).identifier +
                                    "] Loss with " + ServiceLocator.priceFormat.format((biddingUnit as BiddingAd).cpm)
                            )
                        }
                        BidNotice(process, null, 103, waterfallUnit.cpm, waterfallUnit.network)
                            .sendLossNotice(process.units)
                        if (ServiceLocator.debug) {
                            Log.println(
                                Log.DEBUG, "CAS.AI",
                                getTypeName() + " [" + (waterfallUnit.networkInfo as MediationNetworkInfo).identifier +
                                    "] Won with " + ServiceLocator.priceFormat.format(waterfallUnit.cpm)
                            )
                        }
                        listener.scheduleLoadedCallback()
                    } else {
                        // Takes the highest status strictly between 30 and 40 across both sources.
                        // Example: statuses 33, 35 and 71 give 35, and none in range leaves 30.
                        var maxStatus = 30
                        for (unit in units) {
                            if (maxStatus < unit.statusCode && unit.statusCode < 40) {
                                maxStatus = unit.statusCode
                            }
                        }
                        for (unit in process.units) {
                            if (maxStatus < unit.statusCode && unit.statusCode < 40) {
                                maxStatus = unit.statusCode
                            }
                        }
                        val errorStatus: Int = AdsUtils.errorCodeFor(maxStatus)
                        this@AdController.manager?.let {
                            // Existing last-page content still counts as loaded. Otherwise a
                            // failure is reported only when the state is 0.
                            if (it.lastPage != null) {
                                scheduleLoadedCallback()
                            } else if (state == 0.toByte()) {
                                dispatchStatus(2, errorStatus)
                            }
                            val settings = CAS.settings
                            if (settings.loadingMode() != 5 && (units.isNotEmpty() || process.units.isNotEmpty())) {
                                // The delay grows linearly with each failed round. Example: a base
                                // of 10000 gives 1000, 2000, 3000 ms, and after round 201 the
                                // counter goes back to 1.
                                if (retryCount > 200) {
                                    retryCount = 0
                                }
                                retryCount++
                                scheduleRequest(AdsUtils.retryBaseDelay(settings) / 10 * retryCount)
                            }
                        }
                    }
                }
            } else {
                if (ServiceLocator.debug) {
                    Log.println(
                        Log.DEBUG, "CAS.AI",
                        this@AdController.getTypeName() + ": Wait of Waterfall response"
                    )
                }
            }
        }
    }
}
