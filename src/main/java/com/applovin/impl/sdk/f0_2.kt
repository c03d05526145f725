package com.applovin.impl.sdk

import ads.AdError
import android.app.Activity
import android.util.Log
import com.bumptech.glide.l_2
import com.velvovik.internal.consent.ConsentDialogFactory
import com.velvovik.internal.consent.ConsentFlowHandler
import com.velvovik.internal.consent.DialogConsentFlow
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import pending.AppOpenLoadListener

/**
 * The SDK's posted actions: 23 present a consent flow (a = flow holder, b = the pending request),
 * 24 report a banner show failure (a = loop, b = Throwable), 25 show a fullscreen agent
 * (a = agent, b = Activity), 27 fail a pending app-open load (a = AppOpenLoadListener, b = AdError).
 */
class f0_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {

    override fun run() {
        // Kinds other than 23, 24, 25 and 27 do nothing. An a or b of the wrong type throws
        // ClassCastException here.
        when (kind) {
            23 -> presentConsent(a as ConsentFlowHandler, b as l_2?)
            24 -> (a as BannerRefreshLoop).agent.onAdFailedToShow(b as Throwable)
            25 -> {
                val agent = a as MediationAdBase
                // A throw from showAd becomes a show failure of the same agent and does not escape
                // the posted runnable.
                try {
                    agent.showAd(b as Activity)
                } catch (e: Throwable) {
                    agent.onAdFailedToShow(e)
                }
            }
            27 -> (a as AppOpenLoadListener).onAdFailedToLoad(b as AdError)
        }
    }

    /** Flow mode 2 uses the SDK's own dialog, other modes the UMP form. A stored answer ends the flow at once. */
    private fun presentConsent(handler: ConsentFlowHandler, request: l_2?) {
        val provider = ServiceLocator.contextProvider
        val flow = if (handler.flowMode == 2) DialogConsentFlow()
        else ConsentDialogFactory.createFlow(provider.getContext())
        // The request's activity wins. Without a request, or when d is not an Activity, the
        // provider's activity is used.
        flow.activity = request?.d as? Activity ?: provider.findActivity()
        // Set before the status check, so the handler holds the flow on both paths.
        handler.target = flow
        val status = flow.flowStatus
        // A nonzero status is a stored answer: the flow is finished with it and never shown.
        if (status != 0) {
            flow.finishFlow(status)
        } else {
            if (ServiceLocator.debugMode) Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Present")
            flow.run()
        }
    }
}
