/*
 * Runs bidding for one ad format of a controller: it ranks bid units by price, loads the winning
 * unit's ad content and reports the outcome to the controller. presentWinner makes this manager
 * the load listener of the winner's ad, so onAdLoaded or onAdFailed ends that load. Both cancel
 * the shared timer and detach the listener. A success sends loss notices to the other cached units
 * and schedules the controller's loaded callback, while a failure marks the unit and asks the
 * controller for a new request. The current BidRequestTask is kept in task and is posted again by
 * onBidResponse.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.util.Log
import ads.AdSize
import ads.AdType
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.impl.TimeoutTask
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.sdk.base.TaskExecutor
import java.lang.ref.WeakReference

class BidManager(
    val adType: AdType,
    val units: Array<BiddingAd>,
    val controller: AdController
) : MediationManager, LoadListener, java.util.Comparator<BiddingAd> {

    override fun getName(): String = "${controller.typeName} Bidding"

    override fun getContext(): Context? = controller.getContext()

    override fun getFormat(): AdType = adType

    override fun getAdSize(): AdSize? = controller.subType

    val type: AdType get() = adType

    /**
     * Shared timeout for the winner's content load: it is started in presentWinner and cancelled
     * on load, on failure or on an exception.
     */
    val timer = TimeoutTask()
    var task: BidRequestTask? = null

    val bids: Array<BiddingAd> get() = units
    val response: BidRequestTask? get() = task
    val loadJob: TimeoutTask get() = timer

    override fun onAdLoaded(agent: MediationAdBase) {
        if (ServiceLocator.debug) {
            Log.println(
                Log.DEBUG, "CAS.AI",
                "$name [${(agent.networkInfo as MediationNetworkInfo).fullName}] Winner content loaded"
            )
        }
        timer.cancel()
        agent.loadListener = null
        // Units are matched by their current ad. If no unit matches, no loss notice is sent, but
        // the controller is still told the ad loaded.
        val unit = units.firstOrNull { it.currentAd == agent }
        if (unit != null) {
            // Code 102 with the winner's cpm and network as the clearing price; sendLossNotice
            // skips this winner and every uncached unit.
            BidNotice(this, unit, 102, unit.cpm, unit.network).sendLossNotice(units)
        }
        controller.scheduleLoadedCallback()
    }

    override fun onAdFailed(agent: MediationAdBase) {
        if (ServiceLocator.debug) {
            Log.println(
                Log.DEBUG, "CAS.AI", "$name [${(agent.networkInfo as MediationNetworkInfo).fullName}] " +
                        "Winner content failed to load: ${agent.error}"
            )
        }
        timer.cancel()
        agent.loadListener = null
        val unit = units.firstOrNull { it.currentAd == agent }
        if (unit != null) {
            // Status code 40 goes to the unit's timeout handler, with the unit registered again as
            // the ad's listener. Any other code fails the unit with a 360000 delay and an error
            // type derived from the status.
            if (agent.statusCode == 40) {
                agent.loadListener = unit
                unit.onRequestTimeout()
            } else {
                unit.onRequestFailed(agent.error, SdkHelpers.errorTypeOfStatus(agent.statusCode), 360000)
            }
        }
        // Runs after either branch, and also when no unit matched, so the controller always gets
        // the chance to start the next request.
        controller.performRequest()
    }

    override fun releaseUnit(unit: AdRequestBase) = clearUnit(unit)

    fun clearUnit(unit: AdRequestBase) {
        controller.clearUnitRef(unit)
    }

    /**
     * The arguments are swapped, so sorting puts the highest bidPrice first. BidRequestTask sorts
     * its copy of the units with this manager.
     */
    override fun compare(o1: BiddingAd, o2: BiddingAd): Int {
        return o2.bidPrice.compareTo(o1.bidPrice)
    }

    fun presentWinner(winner: BiddingAd) {
        try {
            // Reuses the unit's ad or creates one. If createAd throws, the catch below bans the
            // winner and asks for a new request.
            val ad: MediationAdBase = winner.ad ?: winner.createAd()
            ad.loadListener = this
            // With status 2 only the listener is set; the pending load's callback finishes the
            // flow.
            if (ad.statusCode == 2) {
                if (ServiceLocator.debug) {
                    Log.println(
                        Log.VERBOSE, "CAS.AI", "$name [${(winner.networkInfo as MediationNetworkInfo).fullName}] " +
                                "Wait of Ad content loaded"
                    )
                }
            } else if (ad.isAdCached) {
                if (ServiceLocator.debug) {
                    Log.println(
                        Log.VERBOSE, "CAS.AI", "$name [${(winner.networkInfo as MediationNetworkInfo).fullName}] " +
                                "Ready to present Ad content"
                    )
                }
                // Loaded with the bid: it gets the unit's manager, price and network as loadAd gives them.
                ad.initManager(this, winner.cpm, winner.networkInfo)
                // An ad that is already cached skips both the load and the timeout and goes
                // straight to the success path.
                onAdLoaded(ad)
                return
            } else {
                winner.loadAd(ad, this)
                if (ServiceLocator.debug) {
                    Log.println(
                        Log.VERBOSE, "CAS.AI", "$name [${(winner.networkInfo as MediationNetworkInfo).fullName}] " +
                                "Begin load Ad content"
                    )
                }
                // The timeout is tied to this ad; onAdLoaded and onAdFailed cancel it.
                timer.startTimeout(ad)
            }
        } catch (e: Throwable) {
            timer.cancel()
            controller.onAdBanned(winner, e)
            controller.performRequest()
        }
    }

    fun onBidResponse(unit: BiddingAd) {
        // The task is posted again on every response. Only a response from the current unit
        // cancels the pending request, before the post, so the task runs on.
        clearUnit(unit)
        task?.let { task ->
            if (task.request.isCurrentUnit(unit)) {
                task.request.cancel()
            } else {
                // The manager is held weakly, so once it has been collected only the log line is
                // skipped; the task is still posted.
                val manager = (task.managerRef.value as WeakReference<*>?)?.get() as BidManager?
                if (manager != null && ServiceLocator.debug) {
                    Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "${manager.name} [${(unit.networkInfo as MediationNetworkInfo).fullName}] " +
                                "Bid response is not actual"
                    )
                }
            }
            // Posted for every response. run() returns early while the request is still active, so
            // the walk over the units only resumes once nothing is pending.
            TaskExecutor.postBackground(task)
        }
    }

    /**
     * Picks the cached unit with the highest cpm. Because the test is "not greater", a later unit
     * wins a tie: cached cpms 1.0, 2.0, 2.0 pick the third unit. Returns null when no unit is
     * cached.
     */
    fun findBestUnit(): AdRequestBase? {
        var bestValue: BiddingAd? = null
        units.forEach { unit ->
            if (unit.isAdCached) {
                val best = bestValue
                if (best == null || !(best.cpm > unit.cpm)) {
                    bestValue = unit
                }
            }
        }
        return bestValue
    }
}
