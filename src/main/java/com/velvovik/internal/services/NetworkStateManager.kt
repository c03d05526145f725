package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.Executor

/** Network connectivity through the system ConnectivityManager. */
class NetworkStateManager(application: Application?, private val executor: Executor?) {

    private val connectivity: ConnectivityManager? =
        application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun getConnectivity(): ConnectivityManager? = connectivity

    /** Connected when the active network is connected; unknown (no manager) counts as connected. */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        // Without a ConnectivityManager the state is unknown, so it counts as connected and loads
        // are not blocked.
        val manager = connectivity ?: return true
        return try {
            manager.activeNetworkInfo?.isConnected == true
        } catch (e: Throwable) {
            // A failing system query also counts as connected rather than offline.
            true
        }
    }
}
