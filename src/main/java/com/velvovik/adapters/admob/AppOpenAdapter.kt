package com.velvovik.adapters.admob

import android.app.Activity
import android.content.Context
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.AppOpenAgent
import com.velvovik.mediation.NetworkInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import pending.AppOpenLoadListener

/**
 * Implementation of AppOpen ad.
 */
@Suppress("DEPRECATION")
class AppOpenAdapter(
    placementId: String,
    networkInfo: NetworkInfo
) : AdRequestBase(placementId, networkInfo), AppOpenAgent {

    override var cpm = 0.0

    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadListener? = null

    /** The app-open ad this agent loads for; told of the show's events. */
    var host: AppOpenAdImpl? = null

    override val adType: ads.AdType
        get() = ads.AdType.AppOpen

    override fun load(context: Context, loader: AppOpenLoadListener?) {
        // This is set before the load starts because the load callback reads it and then clears it
        // on success or failure.
        loadCallback = loader
        // Each call binds a new callback to this adapter, which replaces appOpenAd on success and
        // clears it on failure.
        AppOpenAd.load(
            context,
            placementId,
            createRequest().build(),
            AppOpenLoadCallback(this)
        )
    }

    override fun isAdAvailable(): Boolean = appOpenAd != null

    /** Shows the loaded ad once; its events go to the host through FullScreenContentListener. */
    override fun show(activity: Activity) {
        val ad = appOpenAd ?: return
        val host = host ?: return
        appOpenAd = null
        ad.fullScreenContentCallback = FullScreenContentListener(host, this)
        ad.show(activity)
    }
}
