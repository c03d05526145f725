/*
 * Runs a prioritized ad waterfall for one ad format. startRequest resets the cursor and posts
 * run() to a background thread. run() walks the units from unitIndex, skips units below the
 * current priority level or below the controller's floor, initializes adapters and creates agents
 * as needed, and returns once one timed request is started. onAdLoaded and onAdFailed clear that
 * in-flight state and then either resume the walk or end the pass. advancePriority ends each pass
 * and lowers priority for another pass, and at zero it hands off to controller.processResponses;
 * unitIndex, agents and requestTimer are the state these steps share.
 */
package com.velvovik.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import ads.AdSize
import ads.AdType
import com.velvovik.internal.impl.TimeoutTask
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationListener
import com.velvovik.mediation.MediationWrapper
import com.velvovik.sdk.base.TaskExecutor
import errors.MediationNotImplementedException

/**
 * A unit is only tried while its network level is at least priority, and priority drops by one
 * after each finished pass, so each later pass admits lower levels.
 */
class Waterfall(
    val adType: AdType,
    val units: Array<AdRequestBase>,
    private var priority: Int,
    val controller: AdController
) : Runnable, MediationListener, MediationManager, LoadListener {

    override fun getName(): String = controller.typeName + " Waterfall"

    override fun getFormat(): AdType = adType

    val type: AdType get() = adType
    val listener: AdController get() = controller
    val networks: Array<AdRequestBase> get() = units
    val index: Int get() = unitIndex

    /**
     * Maps a network name to the agent whose request is in flight, so each network has at most one
     * request running; onRequestEnd removes the entry.
     */
    private val agents = HashMap<String, MediationAdBase>()
    /**
     * A value of units.size means no pass is running. startRequest sets it to 0, run() advances
     * it, and setting it back to units.size ends a pass early.
     */
    var unitIndex = units.size
    val requestTimer = TimeoutTask()

    override fun getAdSize(): AdSize? = controller.subType

    override fun getContext(): Context? = controller.getContext()

    override fun onAdLoaded(ad: MediationAdBase) {
        onRequestEnd(ad)
        val cpm = ad.cpm
        // The loaded ad's cpm becomes the floor, so run() skips any later unit priced below it.
        controller.applyRequestFloor(cpm)
        // A load during a pass ends that pass at once and moves to the next priority; a load
        // outside a pass only reports the cached ad.
        if (unitIndex < units.size) {
            unitIndex = units.size
            advancePriority(controller)
        } else {
            controller.scheduleLoadedCallback()
        }
    }

    override fun onAdFailed(ad: MediationAdBase) {
        // Only a failure of the request the timer is tracking resumes the walk, and run() restarts
        // at the current unitIndex rather than the next one.
        if (onRequestEnd(ad)) {
            run()
        }
    }

    override fun releaseUnit(unit: AdRequestBase) {
        controller.clearUnitRef(unit)
    }

    override fun onMediationInitialized(wrapper: MediationWrapper) {
        // This is the callback from adapter.initialize in run(). unitIndex was not advanced, so
        // the unit that was waiting is tried again.
        run()
    }

    fun attach(index: Int, adapter: MediationWrapper?) = createAgent(index, adapter)

    private fun createAgent(index: Int, adapter: MediationWrapper?) {
        val unit = units[index]
        if (adapter == null) {
            Log.println(
                Log.WARN, "CAS.AI",
                "$name [${(unit.networkInfo as MediationNetworkInfo).fullName}] Try create agent with lost adapter")
            return
        }
        try {
            val ad: MediationAdBase = when (adType.value) {
                // If the banner size is missing, the !! throws a NullPointerException, which the
                // Throwable branch below marks with status 51.
                1 -> adapter.initBanner(unit.networkInfo, controller.subType!!)
                2 -> adapter.initInterstitial(unit.networkInfo)
                4 -> adapter.initRewarded(unit.networkInfo)
                else -> throw MediationNotImplementedException()
            } ?: throw MediationNotImplementedException()
            ad.initManager(this, unit.cpm, unit.networkInfo)
            // Replacing the request in its slot is how run() later finds the agent through its as?
            // MediationAdBase cast.
            units[index] = ad
            if (ServiceLocator.isDebug) Log.println(
                Log.VERBOSE, "CAS.AI",
                "$name [${(unit.networkInfo as MediationNetworkInfo).fullName}] Agent created")
        } catch (e: MediationNotImplementedException) {
            if (ServiceLocator.isDebug) Log.println(
                Log.DEBUG, "CAS.AI",
                "$name [${(unit.networkInfo as MediationNetworkInfo).fullName}] Create for not supported format")
            unit.error = "Format not supported"
            unit.statusCode = 51
        } catch (e: ActivityNotFoundException) {
            if (ServiceLocator.isDebug) Log.println(
                Log.DEBUG, "CAS.AI",
                "$name [${(unit.networkInfo as MediationNetworkInfo).fullName}] Init Agent delayed: $e")
            unit.error = "Wait of Activity"
            // Status 1 makes run() call createAgent again for this unit once its adapter is
            // initialized.
            unit.statusCode = 1
        } catch (e: Throwable) {
            unit.error = e.localizedMessage ?: ""
            Log.println(
                Log.WARN, "CAS.AI",
                "$name [${(unit.networkInfo as MediationNetworkInfo).fullName}] Create failed: ${unit.error}"
            )
            unit.statusCode = 51
        }
        (unit.networkInfo as MediationNetworkInfo).parsedSettings = null
        // After a successful create this releases the new agent; after a failure it releases the
        // original request.
        releaseUnit(units[index])
    }

    private fun advancePriority(controller: AdController) {
        if (ServiceLocator.isDebug && units.isNotEmpty()) {
            // One status symbol per unit
            val statuses = units.joinToString(separator = "") {
                when (it.statusCode) {
                    0 -> "*"
                    1 -> "_"
                    2 -> "~"
                    3 -> "+"
                    30, 36 -> "-"
                    40 -> "T"
                    32, 33 -> "-"
                    51 -> "_"
                    52 -> "-"
                    71, 72, 73 -> ">"
                    else -> "?"
                }
            }
            Log.println(Log.VERBOSE, "CAS.AI", "$name: $statuses")
        }
        // Example: a starting priority of 2 gives passes admitting levels 2 and up, 1 and up, and
        // 0 and up, and the fourth call reaches processResponses.
        if (priority > 0) {
            priority--
            var wasCached = false
            for (next in units) {
                if (next is MediationAdBase && next.isAdCached) {
                    wasCached = true
                    break
                }
            }
            // First - notify that cached auction is done.
            if (wasCached) controller.scheduleLoadedCallback()
            startRequest(controller)
        } else {
            controller.processResponses()
        }
    }

    fun startRequest(controller: AdController) {
        // An index past the end starts a new pass at the first unit. Otherwise a pass is already
        // running, and only the floor is raised to the best ready agent's cpm.
        if (unitIndex >= units.size) {
            unitIndex = 0
            if (ServiceLocator.isDebug) Log.println(
                Log.VERBOSE, "CAS.AI",
                "$name: Begin request with priority $priority")
        } else {
            val readyAgent = findReadyAgent()
            if (readyAgent != null) controller.applyRequestFloor(readyAgent.cpm)
        }
        TaskExecutor.postBackground(this)
    }

    fun findReadyAgent(): MediationAdBase? {
        val connected = ServiceLocator.connectivity.isConnected()
        // Returns the first cached agent in unit order, skipping agents that need a network while
        // the device is offline.
        for (next in units) {
            if (next is MediationAdBase && next.isAdCached) {
                if (connected || next.isShowWithoutNetwork) return next
                if (ServiceLocator.isDebug) Log.println(
                    Log.DEBUG, "CAS.AI",
                    "$name [${(next.networkInfo as MediationNetworkInfo).fullName}] Ready but show are not allowed without network connection")
            }
        }
        return null
    }

    override fun run() {
        if (ServiceLocator.isPostponed(this)) {
            if (ServiceLocator.isDebug) Log.println(Log.VERBOSE, "CAS.AI", "$name: Request was postponed")
            return
        }
        val controller = controller
        while (unitIndex < units.size) {
            val unit = units[unitIndex]
            // Levels below the current priority are left for a later pass.
            if ((unit.networkInfo as MediationNetworkInfo).level < priority) {
                unitIndex++
                continue
            }
            val floor = controller.requestFloor
            // Once one unit falls below the floor, the rest of the pass is dropped, not just this
            // unit.
            if (floor > 0.0 && unit.cpm < floor) {
                if (ServiceLocator.isDebug) Log.println(
                    Log.DEBUG, "CAS.AI",
                    "$name [${(unit.networkInfo as MediationNetworkInfo).fullName}] Skipped with floor $floor"
                )
                unitIndex = units.size
                break
            }
            // This is read before the error is overwritten, so clearUnitRef runs on failure only
            // when the unit had no error recorded yet.
            val cleanOnFailed = unit.error.isEmpty()
            val network = (unit.networkInfo as MediationNetworkInfo).network
            val adapter = ServiceLocator.mediation.getWrapper(network)
            if (adapter != null) {
                if (!adapter.isInitialized) {
                    val fatalError = adapter.errorMessage
                    if (fatalError == null) {
                        // Adapter not initialized yet. Wait for initialization.
                        unit.error = "Initializing"
                        adapter.initialize(this) // This will callback "onMediationInitialized"
                        if (cleanOnFailed) controller.clearUnitRef(unit)
                        // Returns without advancing, so the same unit is retried when
                        // initialization calls back.
                        return
                    }
                    // Fatal error, skip this unit
                    unit.error = fatalError
                    // A fatal adapter error falls through to unitIndex++, and the walk moves on to
                    // the next unit.
                    if (cleanOnFailed) controller.clearUnitRef(unit)
                } else {
                    if (unit.statusCode == 1) {
                        // Create agent for waiting for Activity (delayed)
                        createAgent(unitIndex, adapter)
                    }
                    val agent = units[unitIndex] as? MediationAdBase
                    if (agent != null) {
                        // Status 2 returns without advancing or posting anything, so the walk
                        // stays stopped at this unit.
                        if (agent.statusCode == 2) {
                            return
                        }
                        if (agent.isRequestAllowed()) {
                            try {
                                if (agent.contentListener != null) {
                                    // The ad is still visible, skip this agent.
                                    agent.error = "Agent still visible"
                                } else {
                                    agent.loadListener = this
                                    if (agent.isAdCached) {
                                        // An already cached agent is reported as a success at once
                                        // instead of being requested again.
                                        agent.onRequestSuccess()
                                        return
                                    }
                                    val network = (agent.networkInfo as MediationNetworkInfo).network
                                    val previous = agents[network]
                                    if (previous != null && previous != agent) {
                                        // Only one request per network at a time.
                                        agent.error = "Another is already processed"
                                    } else {
                                        if (ServiceLocator.isDebug) Log.println(
                                            Log.VERBOSE, "CAS.AI",
                                            "$name [${(agent.networkInfo as MediationNetworkInfo).fullName}] Begin request")
                                        agents[network] = agent
                                        // The request is left running under the timer, and the
                                        // walk resumes from onAdLoaded or onAdFailed.
                                        requestTimer.startTimeout(agent)
                                        return
                                    }
                                }
                            } catch (e: ActivityNotFoundException) {
                                // A failure while requesting is reported on the agent itself, with
                                // different arguments for a missing Activity and for any other
                                // error.
                                agent.onRequestFailed("Required Activity context", 0, 5000)
                            } catch (e: Throwable) {
                                agent.onRequestFailed("$e", 0, 360000)
                            } finally {
                                // The finally block also runs on the returns above, so
                                // clearUnitRef is called for every agent that passes
                                // isRequestAllowed.
                                controller.clearUnitRef(agent)
                            }
                        }
                    }
                }
            } else {
                unit.error = "Adapter not found"
                unit.statusCode = 52
                if (cleanOnFailed) controller.clearUnitRef(unit)
            }
            unitIndex++
        }
        // This is reached when no request was left in flight for the rest of the units, and it
        // ends the pass.
        advancePriority(controller)
    }

    private fun onRequestEnd(ad: MediationAdBase): Boolean {
        if (agents.isNotEmpty()) {
            val network = (ad.networkInfo as MediationNetworkInfo).network
            // The entry is removed only if it belongs to this ad, so another agent of the same
            // network keeps its slot.
            if (agents[network] == ad) agents.remove(network)
        }
        // True only for the request the timer is tracking, which tells onAdFailed whether to
        // resume the walk.
        if (requestTimer.isCurrentUnit(ad)) {
            requestTimer.cancel()
            return true
        }
        return false
    }

}
