package com.velvovik.mediation

import android.app.Activity
import android.content.Context
import pending.AppOpenLoadListener

/** A network's app-open ad agent (the AdMob adapter's AppOpenAdapter). */
interface AppOpenAgent {
    /**
     * The price of this agent's ad per 1000 impressions. The default methods below load nothing
     * and report no ad available.
     */
    var cpm: Double

    /** Loads an ad; a failure is told to the loader. */
    fun load(context: Context, loader: AppOpenLoadListener?) {}

    /** True while a loaded ad waits to be shown. */
    fun isAdAvailable(): Boolean = false

    /** Shows the loaded ad; the agent reports to its AdHost. */
    fun show(activity: Activity) {}
}
