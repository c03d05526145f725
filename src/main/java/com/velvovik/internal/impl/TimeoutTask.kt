/*
 * Schedules work through a Handler and tracks it only through weak references, so a collected work
 * item or ad request makes run do nothing and isActive report false. target changes type with the
 * mode: a WeakRefHolder wrapping a WeakReference for mode 0, a bare WeakReference for mode 1. run,
 * cancel and isActive branch on mode and cast target to match, so mode and target's type must stay
 * paired.
 */
package com.velvovik.internal.impl

import android.os.Handler
import com.bumptech.glide.SdkHelpers
import com.velvovik.mediation.AdRequestBase
import com.velvovik.sdk.base.TaskExecutor
import com.velvovik.sdk.base.TimeoutRunnable
import d3.CAS
import java.lang.ref.WeakReference
import org.json.JSONException
import refs.WeakRefHolder

/**
 * Mode 0 runs a weakly held work item on the given handler,
 * mode 1 reports a timeout to the weakly held ad request.
 */
open class TimeoutTask : TimeoutRunnable {

    constructor() {
        mode = 1
    }

    constructor(handler: Handler?, work: Runnable) {
        mode = 0
        this.handler = handler
        target = WeakRefHolder(WeakReference(work), 11)
    }

    val mode: Int
    var handler: Handler? = null
    var target: Any? = null

    override fun attachHandler(value: Handler?) {
        handler = value
    }

    @Throws(JSONException::class)
    fun startRequest(unit: AdRequestBase) {
        cancel()
        target = WeakReference(unit)
        unit.beginRequest()
        if (target != null) {
            TaskExecutor.scheduleTimeout(SdkHelpers.retryDelay(CAS.settings) / 5, this)
        }
    }

    @Throws(JSONException::class)
    fun startTimeout(unit: AdRequestBase) = startRequest(unit)

    fun isCurrentUnit(unit: AdRequestBase): Boolean = isCurrent(unit)

    /**
     * Also true when no request is held or it has been collected, so after run or cancel any unit
     * counts as current.
     */
    fun isCurrent(unit: AdRequestBase): Boolean {
        val current = (target as WeakReference<*>?)?.get() as AdRequestBase?
        return current == null || current == unit
    }

    override fun run() {
        when (mode) {
            0 -> {
                // After running, the work item is dropped and the handler cleared, so cancel and
                // isActive then see nothing pending.
                val holder = target as WeakRefHolder
                val task = (holder.ref as WeakReference<*>?)?.get() as Runnable?
                task?.run()
                holder.ref = null
                handler = null
            }
            else -> {
                // The handler is cleared before the timeout callback runs and target only after it
                // returns.
                handler = null
                val activeRequest = (target as WeakReference<*>?)?.get() as AdRequestBase?
                activeRequest?.onRequestTimeout()
                target = null
            }
        }
    }

    override fun cancel() {
        when (mode) {
            0 -> {
                // The callback is removed from the handler only while the work item is still
                // reachable; the handler reference is cleared either way.
                val holder = target as WeakRefHolder
                val task = (holder.ref as WeakReference<*>?)?.get() as Runnable?
                if (task != null) {
                    handler?.removeCallbacks(task)
                    holder.ref = null
                }
                handler = null
            }
            else -> {
                // Clearing target first makes isActive false even if removal from the handler
                // fails to stop a run already in progress.
                target = null
                handler?.removeCallbacks(this)
                handler = null
            }
        }
    }

    override val isActive: Boolean
        get() {
            // Mode 0 also needs a handler; mode 1 only needs the request to be alive.
            return when (mode) {
                0 -> {
                    val holder = target as WeakRefHolder
                    (holder.ref as WeakReference<*>?)?.get() as Runnable? != null && handler != null
                }
                else -> (target as WeakReference<*>?)?.get() as AdRequestBase? != null
            }
        }
}
