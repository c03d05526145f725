/*
 * Tracks one ad's impression through a bit set in impressionFlags (shown, emitted, completed) and
 * sends analytics events for its agent. show() acts only on its first call: it builds an
 * ImpressionInfo, then either logs the impression (setting the emitted bit) and passes the data on
 * with code 7, or passes it on with code 5 when the agent waits for payments or the impression was
 * already emitted. sendAnalyticsEvent filters each event against the analytics event mask before
 * building its bundle. Subclasses override onError, onAgentClosed and markCompleted to tie these
 * flags to their own show flow.
 */
package com.velvovik.internal.content

import android.os.Bundle
import ads.AdHostActivity
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.mediation.AdController
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase
import util.Utils

abstract class AdContent(
    val controller: AdController,
    var listener: AdHostActivity?
) {
    /**
     * Bit set of the IMPRESSION_* constants below, starting at 0; for example 0x3 means shown and
     * emitted.
     */
    var impressionFlags = 0

    /**
     * Reads and writes the same field as impressionFlags.
     */
    var impressionSent: Int
        get() = impressionFlags
        set(value) {
            impressionFlags = value
        }

    val callback: AdHostActivity? get() = listener

    fun logEvent(event: String, byAgent: MediationAdBase) = sendAnalyticsEvent(event, byAgent)

    fun trackShown(agent: MediationAdBase) = show(agent)

    /**
     * Returns without sending in offline mode, for an agent with an empty network name, or when
     * the controller has no initializer.
     */
    fun sendAnalyticsEvent(event: String, byAgent: MediationAdBase) {
        if (ServiceLocator.isOfflineMode() || byAgent.network.isEmpty()) return
        val initializer = controller.initializer ?: return
        val waterfall = initializer.remoteConfig.waterfall

        val analytics = ServiceLocator.analytics
        // Event filter bit: 4 for last page, 2 for banners, 1 for other ads
        val eventFlag = when {
            byAgent.network == "LastPage" -> 4
            byAgent is MediationBannerAdBase -> 2
            else -> 1
        }
        // Every bit of eventFlag must be set in the mask: with eventFlags 0x3, banners (2) and
        // other ads (1) pass, but LastPage (4) is dropped.
        if (analytics.eventFlags and eventFlag != eventFlag) return

        val params = Bundle()
        params.putString("ad", byAgent.adType.name)
        params.putString("action", event)
        params.putString(
            "adapter",
            (byAgent.networkInfo as MediationNetworkInfo).adapterName()
        )
        // Only TryShow carries a price. Accuracy 2 sends 0; otherwise a cpm of 1.5 is sent as
        // roundToLong(1500.0). A failure here is only logged, and the event is still sent.
        if (event == "TryShow") {
            try {
                if (byAgent.priceAccuracy == 2) {
                    params.putLong("price", 0)
                } else {
                    // Convert double to micro double (1 dollar = 1 000 000)
                    params.putLong("price", Utils.roundToLong(byAgent.cpm * 1000.0))
                }
            } catch (t: Throwable) {
                Utils.logError(t, "Analytics cpm failed: ", t)
            }
        }
        if (!waterfall.isNullOrEmpty()) params.putString("waterfall", waterfall)
        analytics.sendEvent(params, "PSV_AdEvent")
    }

    /**
     * Sets the emitted bit before logging, so a later pass through show() on this content takes
     * the code-5 branch. The report uses the controller's ad type, not the agent's.
     */
    fun logImpression(byAgent: MediationAdBase, data: ImpressionInfo) {
        impressionFlags = impressionFlags or IMPRESSION_EMITTED
        val formatCpm = ServiceLocator.priceFormat.format(data.cpmValue)
        byAgent.log("Impression: $formatCpm")
        ServiceLocator.logImpression(data, controller.adType.name)
    }

    /**
     * Setting the shown bit makes later calls return at once, so each content reports at most one
     * display.
     */
    fun show(agent: MediationAdBase) {
        if (impressionFlags and IMPRESSION_SHOWN == IMPRESSION_SHOWN)
            return
        impressionFlags = impressionFlags or IMPRESSION_SHOWN
        val data = ImpressionInfo(agent)
        val creative = data.creativeIdentifier
        if (creative != null) agent.log("Shown creative: $creative")
        else agent.log("Shown")
        val events = androidx.activity.g_2(listener)
        // Example: the first show starts with flags 0, which become 1. The agent is not waiting
        // for payments, so logImpression runs (flags 3) and the data goes out with code 7.
        if (agent.isWaitForPayments
            || impressionFlags and IMPRESSION_EMITTED == IMPRESSION_EMITTED
        ) {
            events.a(5, data)
        } else {
            logImpression(agent, data)
            events.a(7, data)
        }
    }

    open fun onError(agent: MediationAdBase, error: Throwable) {
        // Replaces every flag with shown and emitted, which clears completed, so any later show()
        // call returns immediately.
        impressionFlags = IMPRESSION_SHOWN or IMPRESSION_EMITTED
    }

    open fun onAgentClosed(agent: MediationAdBase) { }

    /**
     * Sets the completed bit once; repeated calls change nothing.
     */
    open fun markCompleted() {
        val flags = impressionFlags

        if (flags and IMPRESSION_COMPLETED == IMPRESSION_COMPLETED) return
        impressionFlags = flags or IMPRESSION_COMPLETED
    }

    companion object {

        internal const val IMPRESSION_SHOWN = 0x1
        internal const val IMPRESSION_EMITTED = 0x2
        internal const val IMPRESSION_COMPLETED = 0x4
    }
}
