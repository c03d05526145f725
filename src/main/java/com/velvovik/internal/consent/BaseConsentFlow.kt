/*
 * Presents a consent prompt and routes its result. Subclasses supply show and flowStatus, while
 * run picks the Activity and finishFlow decides whether to end, retry or ignore a status. Both
 * methods only take effect while ServiceLocator.consentFlow.target is this instance.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.TaskExecutor

internal abstract class BaseConsentFlow : Runnable {

    var pending = false
    var persistent = false
    var activity: Activity? = null
    var privacyPolicyUrl: String? = null

    abstract val flowStatus: Int
    abstract fun show(activity: Activity)

    open fun finishFlow(status: Int) {
        val disclaimer = ServiceLocator.consentFlow

        // A flow that is no longer the target ignores late results, so a replaced flow cannot
        // reset the current one.
        if (disclaimer.target != this) {
            return
        }
        var reason = status
        if (!persistent) {
            // 14: the Activity is destroyed
            if (reason == 14) {
                return
            }
            // 12: no usable Activity to present on
            if (reason == 12) {
                // With an Activity stored, status 12 retries show after 500 ms instead of
                // finishing. Without one, it falls through to reset. Persistent flows skip both
                // branches and always reset.
                activity?.let { activity ->
                    TaskExecutor.postMainDelayed(500) {
                        if (disclaimer.target == this@BaseConsentFlow) {
                            show(activity)
                        }
                    }
                    return
                }
            }
        }
        disclaimer.reset(reason)
        activity = null
    }

    override fun run() {
        val context = activity
        if (context == null || context.isFinishing) {
            activity = null
            // A persistent flow cannot wait, so it finishes with 12, which resets at once because
            // persistent bypasses the retry branch.
            if (persistent) {
                finishFlow(12)
            } else if (ServiceLocator.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Waiting for the Activity")
            }
            return
        }
        // Non-persistent flows skip presenting while fullscreen content is showing or the Activity
        // is the ads activity, and only drop the Activity reference.
        if (persistent || (FullscreenContent.currentShow == null
                    && context.javaClass.name != "com.google.android.gms.ads.AdActivity")
        ) {
            if (ServiceLocator.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Present on: ${context.javaClass.name}")
            }
            show(context)
            return
        }
        activity = null
    }
}
