/*
 * Runs one action on a weakly referenced object, chosen by taskType; for types 0 to 2, a cleared
 * reference means nothing happens. Type 0 retries a controller's request and type 1 hands it
 * setLoaded. Type 2 marks a bidding ad with state 2 and, under a BidManager, logs its expiry and
 * has that manager's controller request again. Every other type passes the reference to o8.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.internal.bidding.BidManager
import com.inmobi.media.o8
import java.lang.ref.WeakReference

class WeakTask(
    val weakRef: WeakReference<*>,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val controller = weakRef.get() as AdController?
                if (controller != null) {
                    if (ServiceLocator.isLoggingEnabled) {
                        Log.println(Log.DEBUG, "CAS.AI", "${controller.typeName}: Automatic request retry ${controller.retryCount}")
                    }
                    controller.requestAd()
                }
            }
            1 -> {
                val controller = weakRef.get() as AdController?
                controller?.setLoaded()
            }
            2 -> {
                val ad = weakRef.get() as BiddingAd?
                if (ad != null) {
                    ad.setState(2)
                    // The state is set to 2 even when the manager is not a BidManager; only the
                    // log and the new request are skipped.
                    val manager = ad.manager as? BidManager
                    if (manager != null) {
                        val netName = (ad.networkInfo as MediationNetworkInfo).fullName
                        Log.println(Log.WARN, "CAS.AI", "${manager.type} [$netName] Loaded ads is expired after 30 minutes")
                        manager.controller.performRequest()
                    }
                }
            }
            3 -> o8.b(weakRef)
            else -> o8.a(weakRef)
        }
    }
}
