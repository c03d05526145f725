package com.velvovik.mediation

import android.app.Activity
import android.app.Application
import android.content.Context

/** The context the SDK and its network adapters work with. */
interface ContextService {
    fun getApplication(): Application

    fun getContext(): Context

    /**
     * Nullable, so every caller must handle having no activity at hand.
     */
    fun currentActivity(): Activity?

    val activity: Activity?

    val activityOrNull: Activity?
}
