/*
 * Runs a banner's refresh cycle as a Runnable that re-posts itself to the background handler every
 * second while refreshActive is true. On each tick it counts and asks the container, held weakly
 * through containerRef, to load the next ad once refreshCount reaches the container's
 * refreshInterval. The loop is also the agent's content and load listener and its own AdContent
 * listener. It forwards display and click callbacks to the container's adListener and turns an
 * ended or failed ad into a load error on the container. cancel() stops the loop, and
 * hideContainer cancels before hiding and emptying the view.
 */
package com.velvovik.internal.content

import android.os.Handler
import android.util.Log
import android.view.View
import ads.AdInfo
import ads.AdType
import ads.AdViewListener
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.impl.BannerViewBase
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.sdk.base.ScheduledTask
import com.velvovik.sdk.base.TaskExecutor
import common.WeakRefHolder
import logging.Logs
import util.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class BannerRefreshLoop(
    val agent: MediationBannerAdBase,
    controller: AdController
) : AdContent(controller, null), AdViewListener, ScheduledTask, LoadListener,
    Runnable {

    /**
     * Counts ticks that were neither skipped nor cancelled and is compared with the container's
     * refreshInterval in run() and hideContainer.
     */
    @Volatile
    var refreshCount = 0

    /**
     * The handler the loop is posted on; cancel() removes pending ticks from it.
     */
    @JvmField
    var handler: Handler? = null

    // Holds a WeakReference to the banner container
    val containerRef = WeakRefHolder(null, 11)
    /**
     * Gates run(). getAndSet in cancel() and on container loss makes their log and release happen
     * only once.
     */
    val refreshActive = AtomicBoolean(false)

    /**
     * Routes the agent's content and load callbacks, and AdContent's listener, to this loop.
     */
    init {
        agent.contentListener = this
        agent.loadListener = this
        listener = this
    }

    /**
     * Cancels first so no tick runs while the banner is hidden.
     */
    fun hideContainer(container: BannerViewBase) {
        cancel() // Remove from handler
        val view = agent.getView()

        // Pauses only a visible view. A failed pause is logged, and the view is still set to GONE.
        if (view != null && view.visibility != View.GONE) {
            try {
                agent.log("Hidden ads", true)
                agent.pause()
            } catch (t: Throwable) {
                agent.warning("Exception on pause: $t")
            }

            view.visibility = View.GONE
        }

        try {
            container.removeAllViews()
        } catch (t: Throwable) {
            agent.warning("Remove all child: $t")
        }

        // run() never loads for sizeId 2, so here such a refreshable banner catches up on hide.
        // With refreshInterval 30 and refreshCount 30, and the container not in a loaded state,
        // loadNextAd runs. An interval of 0 never loads.
        if (agent.sizeId == 2 && agent.refreshable) {
            if (!container.inLoadedState && container.refreshInterval > 0
                && container.refreshInterval <= refreshCount
            ) {
                if (ServiceLocator.debugLog)
                    Logs.println(
                        Log.VERBOSE,
                        "BannerView${container.size}",
                        ": Try load new ad on hidden"
                    )
                container.loadNextAd()
            }
        }
    }

    override fun onAgentRefreshed(agent: MediationAdBase) {
        // Callbacks from any agent other than the current one are ignored. A refreshable agent is
        // only logged; otherwise the same agent is reloaded into the container, and errors are
        // logged.
        if (this.agent != agent) return // Old refreshed ad banner
        if (this.agent.refreshable) {
            agent.log("The ad was refreshed outside of CAS control")
            return
        }

        agent.log("The ad refresh interval has been reset", true)
        try {
            val container = (containerRef.value as WeakReference<*>?)?.get() as BannerViewBase?
            container?.loadAd(agent, controller)
        } catch (e: Throwable) {
            Utils.logError(e, "Banner refresh: ", e)
        }
    }

    override fun run() {
        // A cancelled loop stops; an active one ticks again a second later (one pending tick).
        if (!refreshActive.get()) return
        // Rescheduled before any check, so a skipped tick for a paused app or paused refresh still
        // leaves the next one queued. Only clearing refreshActive ends the loop.
        handler = TaskExecutor.backgroundHandler.also { it.removeCallbacks(this); it.postDelayed(this, 1000) }
        val container = (containerRef.value as WeakReference<*>?)?.get() as BannerViewBase?
        if (container == null) {
            // getAndSet releases the agent once, even if cancel() already cleared the flag.
            if (refreshActive.getAndSet(false)) {
                agent.log("Ad banner container lost")
                SdkHelpers.releaseAgent(agent)
            }
            return
        }

        // A paused app skips the tick without counting it.
        if (ServiceLocator.isAppPaused()) {
            return
        }

        // Check the CAS Manager enabled for Banner
        if (container.manager?.isEnabled(AdType.Banner) == false) {
            agent.log("Refresh ad job canceled: Banner manager is disabled")
            // Reports error 1002 to the container and clears refreshActive, so the next tick ends
            // the loop.
            container.handleLoadError(1002, true)
            refreshActive.set(false)
            return
        }

        // Paused refresh skips counting, which delays the next load.
        if (agent.refreshPaused.get()) return

        refreshCount += 1
        // Example: with refreshInterval 30 and no skipped ticks, the count reaches 30 after about
        // 30 seconds, and loadNextAd runs if the container is not in a loaded state.
        if (agent.sizeId != 2 && agent.refreshable) {
            if (!container.inLoadedState && container.refreshInterval > 0
                && container.refreshInterval <= refreshCount
            ) {
                container.loadNextAd()
            }
        }
    }

    override fun onAdImpression(ad: AdInfo) {}

    /**
     * Forwarded only while the container is still reachable and has an adListener.
     */
    override fun onAdDisplayed(ad: AdInfo) {
        val container = (containerRef.value as WeakReference<*>?)?.get() as BannerViewBase?
        if (container != null && container.adListener != null) {
            container.adListener?.onAdViewPresented(container, ad)
        }
    }

    override fun onMessage(message: String) {}

    override fun onAdClicked() {
        val container = (containerRef.value as WeakReference<*>?)?.get() as BannerViewBase?
        if (container != null && container.adListener != null) {
            container.adListener?.onAdViewClicked(container)
        }
    }

    override fun onAdLoaded(mediation: MediationAdBase) {}

    /** A failure of the shown banner (a show failure) ends it like onAdEnded. */
    override fun onAdFailed(mediation: MediationAdBase) = onAdEnded(mediation)

    /**
     * Detaches the load listener so later load callbacks from this agent no longer reach the loop,
     * then reports error 1001 to the container.
     */
    override fun onAdEnded(agent: MediationAdBase) {
        if (this.agent != agent) return // Old ended ad banner
        agent.log("The ad has ended, the next ad is loading")
        agent.loadListener = null
        val container = (containerRef.value as WeakReference<*>?)?.get() as BannerViewBase?
        container?.handleLoadError(1001, true)
    }

    /**
     * Only the call that finds the loop active logs and removes the pending tick.
     */
    override fun cancel() {
        if (refreshActive.getAndSet(false)) {
            agent.log("Refresh loop canceled", true)
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun isActive() = refreshActive.get()

    /**
     * Does not set the completed bit. It delegates to the agent and logs any exception.
     */
    override fun markCompleted() {
        val agent = agent
        try {
            agent.impressionComplete()
        } catch (t: Throwable) {
            agent.warning("Impression complete: $t")
        }
    }

    override fun onClosed() {}

    override fun onComplete() {}
}
