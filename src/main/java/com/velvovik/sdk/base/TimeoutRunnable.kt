package com.velvovik.sdk.base

import android.os.Handler

/** A timeout posted on a Handler; it knows the handler to cancel itself from. */
interface TimeoutRunnable : Runnable {
    /**
     * The handler that cancel removes this runnable from; it may be null.
     */
    fun attachHandler(value: Handler?)

    fun cancel()

    val isActive: Boolean
}
