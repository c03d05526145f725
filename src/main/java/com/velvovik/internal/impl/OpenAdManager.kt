package com.velvovik.internal.impl

import ads.AdError
import ads.AdHost
import ads.AdInfo
import android.app.Activity
import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import pending.AppOpenLoadListener

/**
 * The app's app-open ad helper: loads an AppOpenAdImpl through the AdMob network and shows it
 * when it is ready.
 */
class OpenAdManager {

    private var ad: AppOpenAdImpl? = null

    /** The show callback of the loaded ad. */
    var contentCallback: AdHost? = null
        set(value) {
            // The new callback is also handed to a loaded ad, so show events are redirected even
            // after loading.
            field = value
            ad?.listener = value
        }

    val isAdAvailable: Boolean
        get() = ad?.agent?.isAdAvailable() == true

    /** Starts loading through the AdMob adapter; [callback] hears the load, and the ad shows on [activity] once loaded. */
    fun loadAndShowAppOpenAd(activity: Activity, callback: AdHost) {
        val impl = AppOpenAdImpl()
        impl.context = activity.applicationContext
        // contentCallback, when set, hears the show events; callback always hears the load result.
        impl.listener = contentCallback ?: callback
        impl.loadListener = object : AppOpenLoadListener {
            override fun onAdFailedToLoad(error: AdError) = callback.onAdError(error.message)

            override fun onAdLoaded(ad: AdInfo) {
                callback.onAdLoaded(ad)
                // The ad is shown as soon as it loads, on the activity passed in.
                showCASAd(activity)
            }
        }
        // The previous ad is replaced before the adapter lookup, so a failed lookup still leaves
        // isAdAvailable false.
        ad = impl
        val wrapper = ServiceLocator.adapters.getOrCreate("AdMob")
        if (wrapper == null) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: AdMob adapter not found")
            callback.onShowFailed("Adapter not found")
            return
        }
        wrapper.initialize(impl)
    }

    fun showCASAd(activity: Activity) {
        val agent = ad?.agent
        if (agent == null || !agent.isAdAvailable()) {
            // Without a loaded ad there is no listener, and nobody hears the failure.
            ad?.listener?.onShowFailed("Ad not ready")
            return
        }
        agent.show(activity)
    }
}
