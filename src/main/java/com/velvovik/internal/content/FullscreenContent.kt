/*
 * Runs one attempt to present a full-screen ad for a controller. showAd finds an activity, refuses
 * when another show started within 10 seconds or the app is paused, then picks a source. The
 * source is the controller's ready agent, an offline last-page ad, a redirect of a rewarded show
 * to interstitial, a last-page fallback, or a failure with a reason. startShow makes this instance
 * the shared currentShow and schedules the agent. onAgentClosed and onError act only while this
 * instance is currentShow, and both call reset() then finishShow() to release the agent and let
 * the controller keep loading. onError also retries with a fresh instance.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.os.Bundle
import android.util.Log
import ads.AdHostActivity
import ads.AdType
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.integration.IntegrationAd
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.base.ScheduledTask
import com.velvovik.sdk.base.TaskExecutor
import common.WeakRefHolder
import events.ClickAction
import logging.Logs
import d3.CAS
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

class FullscreenContent(
    controller: AdController, activity: AdHostActivity?
) : AdContent(controller, activity) {

    /**
     * Set by startShow and cleared by reset().
     */
    var agent: MediationAdBase? = null
    /**
     * Start time of the latest showAd that found an activity; the 10-second guard compares against
     * it.
     */
    var shownTime = 0L
    /**
     * Passed to TaskExecutor.schedule and copied into redirect and retry instances.
     */
    var loadAttempt = 0

    // Linked list of events to run on reset
    val pendingEvents = WeakRefHolder(12)

    /**
     * Looks for an activity in order: the given one (also stored in controller.activityRef), then
     * the controller's context if it is an Activity, then contextProvider.findActivity(). Failing
     * all three sends code 0, so no debug log, but the NoContext analytics event is still sent.
     */
    fun showAd(activity: Activity?) {
        val controller = controller
        val initializer = controller.initializer ?: return
        var topActivity: Activity? = activity
        if (topActivity != null) {
            controller.activityRef.value = WeakReference(topActivity)
        } else {
            val context = controller.context()
            topActivity = context as? Activity
            if (topActivity == null) {
                topActivity = ServiceLocator.contextProvider.findActivity()
                if (topActivity == null) {
                    Logs.println(
                        Log.ERROR,
                        controller.logTag(), ": Activity to present ads are lost"
                    )
                    failShow(0, "NoContext")
                    return
                }
            }
        }

        val now = System.currentTimeMillis()
        shownTime = now

        val current = currentShow
        if (current != null) {
            // Example: a show started at 1000 ms. A call at 9000 ms fails with 2002, since 11000
            // >= 9000. A call at 12000 ms fails the old show with code 0 and no message (no
            // analytics) and goes on.
            if (current.shownTime + 10000 >= now) {
                failShow(2002, "Displayed:${current.agent?.network}")
                return
            }
            val message = "Visible ads skipped after timeout: ${shownTime - current.shownTime}"
            Log.println(Log.ERROR, "CAS.AI", "${controller.logTag()}: $message")
            current.failShow(0, null)
        }

        if (ServiceLocator.isAppPaused()) {
            failShow(2003, "AppPaused")
            return
        }

        val agent = controller.currentAgent()
        if (agent != null) {
            startShow(agent, topActivity)
        } else if (ServiceLocator.isOfflineMode()) {
            // Offline, a last-page ad is wrapped in IntegrationAd with network "LastPage", so its
            // analytics use filter bit 4 and the network info records connectivity.
            val lastPage = androidx.appcompat.widget.LastPageRequest(topActivity, initializer)
            startShow(
                IntegrationAd(
                    lastPage, controller.mediationConfig,
                    MediationNetworkInfo(
                        "LastPage",
                        (if (ServiceLocator.connectivity.isConnected()) "WithNet" else "NoNet")
                    )
                ), topActivity
            )
        } else if (controller.adType == AdType.Rewarded
            && CAS.dispatcher.rewardedFallback != false
        ) {
            if (ServiceLocator.debugLog) Logs.println(
                Log.DEBUG, controller.logTag(),
                ": Ad not ready. But impression redirected to Interstitial Ad"
            )
            val interstitial = FullscreenContent(initializer.interstitialAds, listener)
            interstitial.loadAttempt = loadAttempt
            interstitial.showAd(topActivity)
        } else {
            val lastPage = initializer.lastPageProvider
            if (lastPage != null) {
                val fakeAd = LastPageAd(
                    lastPage, controller.mediationConfig,
                    MediationNetworkInfo(
                        "LastPage",
                        (if (ServiceLocator.connectivity.isConnected()) "WithNet" else "NoNet")
                    )
                )
                startShow(fakeAd, topActivity)
            } else {
                // Reset runs before choosing a reason. No networks and no bids give 6. A waterfall
                // index past the end, with no bidding response and no active load job, gives 2
                // when disconnected and 1001 otherwise. Anything else gives 1001 "Loading".
                reset()
                val mediationConfig = controller.mediationConfig
                val biddingManager = controller.biddingManager
                if (mediationConfig.networks.isEmpty()
                    && biddingManager.bids.isEmpty()
                ) {
                    failShow(6, "NoConfig")
                } else if (mediationConfig.index >= mediationConfig.networks.size
                    && biddingManager.response == null
                    && !biddingManager.loadJob.isActive
                ) {
                    if (!ServiceLocator.connectivity.isConnected())
                        failShow(2, "NoNet")
                    else
                        failShow(1001, "NoFill")
                } else {
                    failShow(1001, "Loading")
                }
                // With no agent, this only restarts loading.
                finishShow(null)
            }
        }
    }

    /**
     * reset() clears currentShow before the retry, so the retry's showAd does not fail on the
     * 10-second guard against this failed show. Only an Exception, not an Error, is reported to
     * the controller.
     */
    override fun onError(agent: MediationAdBase, error: Throwable) {
        super.onError(agent, error)
        if (this != currentShow) return
        agent.warning("Show failed: $error")
        agent.setErrorDelay(error.message.toString(), 30, -1)
        reset()
        sendAnalyticsEvent("Fail:$error", agent)
        if (error is Exception) {
            controller.reportFailure(agent, error)
        }
        finishShow(agent)

        val retry = FullscreenContent(controller, listener)
        retry.loadAttempt = loadAttempt
        retry.showAd(null)
    }

    override fun onAgentClosed(agent: MediationAdBase) {
        if (this != currentShow) return
        val sessionState = ServiceLocator.sessionState

        // The session's next allowed show time is set 10 seconds ahead, if a session state exists.
        sessionState?.nextAllowedTime = System.currentTimeMillis() + 10000

        if (controller.adType == AdType.Interstitial)
            lastInterstitialTime.set(System.currentTimeMillis())

        reset()
        // Interstitials always send completion code 1; other types send it only when the completed
        // bit is set. Close code 2 follows in every case.
        if (impressionFlags and IMPRESSION_COMPLETED == IMPRESSION_COMPLETED
            || controller.adType == AdType.Interstitial
        ) {
            agent.log("Completed")
            androidx.activity.g_2(listener).a(1, ClickAction)
        }

        agent.log("Closed")
        sendAnalyticsEvent("Closed", agent)
        androidx.activity.g_2(listener).a(2, ClickAction)
        finishShow(agent)
    }

    /**
     * The listener always gets the error text with code 3. Code 0 skips the debug log, and a null
     * message skips analytics, which also need bit 0x10 in the event mask.
     */
    fun failShow(code: Int, message: String?) {
        val explain = SdkHelpers.errorText(code)
        if (code != 0 && ServiceLocator.debugLog) {
            Log.println(Log.DEBUG, "CAS.AI", "${controller.logTag()}: Show Failed: $explain")
        }
        androidx.activity.g_2(listener).a(3, explain)
        if (message != null) {
            val analytics = ServiceLocator.analytics
            val adType = controller.adType.name
            if (analytics.eventFlags and 0x10 == 0x10) {
                val params = Bundle()
                params.putString("ad", adType)
                params.putString("action", "ShowSkipped")
                params.putString("msg", message)
                analytics.sendEvent(params, "CAS_Fail")
            }
        }
    }

    /**
     * Sets currentShow before scheduling, so the agent's onError and onAgentClosed, routed here
     * through contentListener, pass the currentShow check.
     */
    fun startShow(agent: MediationAdBase, activity: Activity) {
        currentShow = this
        this.agent = agent
        sendAnalyticsEvent("TryShow", agent)
        agent.log("Try show", true)
        agent.statusCode = 0
        agent.contentListener = this

        TaskExecutor.schedule(loadAttempt, com.applovin.impl.sdk.f0_2(25, agent, activity))
    }

    /**
     * Releases the agent and its manager unit. Unless loading mode is 5, it resets the controller
     * state to 0 (keeping state 4) and continues loading.
     */
    fun finishShow(lastAgent: MediationAdBase?) {
        if (lastAgent != null) {
            SdkHelpers.releaseAgent(lastAgent)

            val manager = lastAgent.manager
            manager?.releaseUnit(lastAgent)
        }

        if (CAS.dispatcher.loadingMode() != 5) {
            if (controller.state != 4.toByte()) {
                controller.state = 0
            }
            controller.continueLoading()
        }
    }

    /**
     * The pendingEvents chain is detached before running, so events added meanwhile start a new
     * chain. Each node's next link is read before its Runnable runs, and an exception is logged
     * without stopping the walk.
     */
    fun reset() {
        currentShow = null
        agent = null
        pendingTask?.cancel()
        pendingTask = null
        var pending = pendingEvents.value as androidx.appcompat.app.g_2?
        pendingEvents.value = null
        while (pending != null) {
            val next = pending.d as androidx.appcompat.app.g_2?
            try {
                (pending.c as Runnable).run()
            } catch (t: Throwable) {
                Log.e("CAS", "From event", t)
            }
            pending = next
        }
        // In loading mode 5, finishShow does not restart loading; the load state is set to 3 with
        // 1001 here instead.
        if (CAS.dispatcher.loadingMode() == 5) {
            controller.setLoadState(3.toByte(), 1001)
        }
    }

    companion object {

        /**
         * Shared by every instance and ad type, so a show of one type blocks another within the
         * 10-second guard.
         */
        var pendingTask: ScheduledTask? = null
        var currentShow: FullscreenContent? = null

        /**
         * Set when an interstitial closes.
         */
        val lastInterstitialTime = AtomicLong(0L)

        /** Milliseconds until an interstitial may show again (0 when it may show now). */
        fun clickInterval(): Int = SdkHelpers.interstitialDelay()
    }
}
