package com.velvovik.sdk.base

import android.os.Handler

/** A Runnable that is re-posted on a Handler until cancelled. */
interface ScheduledTask : Runnable {
    fun cancel()

    /**
     * Nullable, so a task may be left with no Handler to post on.
     */
    fun setHandler(handler: Handler?)

    fun isActive(): Boolean
}
