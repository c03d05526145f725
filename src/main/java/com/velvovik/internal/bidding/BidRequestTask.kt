/*
 * Runs on a background executor and walks the bid units in descending bid-price order. For each
 * unit it skips it, takes its cached result, or starts a bid. It stops at the first unit that is
 * loading or that it starts, and is posted again by BidManager.onBidResponse or by a network's
 * initialization callback. When it gets past every unit while still being the manager's current
 * task, it clears manager.task and asks the controller to process the responses. The manager is
 * held weakly, so the task ends quietly once the manager is gone.
 */
package com.velvovik.internal.bidding

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationListener
import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.sdk.base.TaskExecutor
import java.lang.ref.WeakReference
import app.adapters.WeakRefHolder

class BidRequestTask(
    manager: BidManager,
    context: Context
) : Runnable, MediationListener {

    /**
     * One request serves every unit in the walk, and its active state stops a second run from
     * starting.
     */
    val request = BidRequest(context, manager.adSize())
    val log = StringBuilder()
    /**
     * A sorted copy fixed at construction, so later changes to manager.units do not affect the
     * walk.
     */
    val units: Array<BiddingAd>
    val managerRef = WeakRefHolder(WeakReference(manager), 11)

    /**
     * Entries are only collected in debug mode. The log is printed and cleared after a full walk.
     */
    fun appendLog(unit: BiddingAd, text: String) {
        if (ServiceLocator.debug) {
            log.append("├── ").append((unit.networkInfo as MediationNetworkInfo).fullName)
                .append(": ").append(text).append('\n')
        }
    }

    override fun onMediationInitialized(wrapper: MediationWrapper) {
        // Posting again resumes the walk once the network has initialized.
        TaskExecutor.postBackground(this)
    }

    @Suppress("ReplaceGetOrSet")
    override fun run() {
        val manager = (managerRef.value as WeakReference<*>?)?.get() as BidManager? ?: return
        if (ServiceLocator.isPostponed(this)) {
            if (ServiceLocator.debug) {
                Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": Flow was postponed")
            }
            return
        } else if (request.isActive) {
            if (ServiceLocator.debug) {
                Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": Flow is already running")
            }
            return
        } else if (ServiceLocator.debug) {
            log.setLength(0)
            log.append("Flow state").append('\n')
        }

        val controller = manager.controller
        for (index in units.indices) {
            val unit = units.get(index)
            // Order matters: a loading unit halts the walk, and a unit that may not request is
            // logged and skipped. A cached unit passes its cpm to applyRequestFloor before any
            // lower-priced unit is asked to bid.
            when {
                unit.statusCode == 2 -> {
                    if (ServiceLocator.debug) {
                        Log.println(
                            Log.VERBOSE, "CAS.AI",
                            "${manager.name} [${(unit.networkInfo as MediationNetworkInfo).fullName}] Loading"
                        )
                    }
                    return
                }
                !unit.isRequestAllowed() -> {
                    if (unit.error.isEmpty()) {
                        appendLog(unit, "Penalty")
                    } else {
                        appendLog(unit, unit.error)
                    }
                }
                unit.isAdCached -> {
                    appendLog(unit, "Received")
                    controller.applyRequestFloor(unit.cpm)
                }
                loadUnit(manager, unit, controller) -> {
                    return
                }
            }
        }

        if (ServiceLocator.debug) {
            Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": " + log.toString())
            log.setLength(0)
        }
        // A task that has been replaced by a newer one ends without processing responses.
        if (this === manager.task) {
            manager.task = null
            controller.processResponses()
        }
        else if (ServiceLocator.debug) {
            Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": Request Task mismatch")
        }
    }

    // Returns true when the flow has to wait for this unit.
    private fun loadUnit(
        manager: BidManager,
        unit: BiddingAd,
        controller: AdController
    ): Boolean {
        try {
            // ActivityNotFoundException fails the unit with a 5000 delay, and any other error with
            // 360000. Both clear the unit and return false, so the walk continues.
            return startLoad(manager, unit, controller)!!
        } catch (error: ActivityNotFoundException) {
            try {
                unit.onRequestFailed("Required Activity context", 0, 5_000)
            } finally {
                manager.clearUnit(unit)
            }
        } catch (error: Throwable) {
            try {
                unit.onRequestFailed(error.toString(), 0, 360_000)
            } finally {
                manager.clearUnit(unit)
            }
        }
        return false
    }

    private fun startLoad(
        manager: BidManager,
        unit: BiddingAd,
        controller: AdController
    ): Boolean {
        // Three outcomes. A missing adapter or an init error records the error and returns false.
        // An initialized adapter sends the bid. An uninitialized one sets status 1, starts
        // initialization with this task as listener and waits.
        val mediation = ServiceLocator.adapters.getOrCreate(unit.network)
        if (mediation == null) {
            unit.error = "Adapter not found"
            appendLog(unit, unit.error)
        } else if (mediation.isInitialized) {
            if (ServiceLocator.debug) {
                Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "${manager.name} [${(unit.networkInfo as MediationNetworkInfo).fullName}] Begin request"
                )
            }
            unit.setManager(manager)
            // The floor is controller.requestFloor, after cached units earlier in the walk have
            // passed their cpm to applyRequestFloor.
            request.sendBid(unit, controller.requestFloor)
            manager.clearUnit(unit)
            return true
        } else {
            val fault = mediation.errorMessage
            if (fault == null) {
                if (ServiceLocator.debug) {
                    Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "${manager.name} [${(unit.networkInfo as MediationNetworkInfo).fullName}] Wait of network initialization"
                    )
                }
                unit.error = "Initialize"
                unit.statusCode = 1
                mediation.initialize(this)
                manager.clearUnit(unit)
                return true
            } else {
                appendLog(unit, "Init error: $fault")
                unit.error = fault
            }
        }
        manager.clearUnit(unit)
        return false
    }

    init {
        val bidUnits = manager.units.copyOf()
        if (bidUnits.size > 1) {
            // The manager is the comparator, so bid prices 0.5, 2.0, 1.0 are sorted to 2.0, 1.0,
            // 0.5.
            bidUnits.sortWith(manager)
        }
        units = bidUnits

        for (unit in bidUnits) {
            // Units with status 41 get their error delay reset to 0, keeping the error text.
            if (unit.statusCode == 41) {
                unit.setErrorDelay(unit.error, 0, 0)
            }
        }
    }
}
