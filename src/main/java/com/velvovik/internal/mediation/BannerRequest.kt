/*
 * Keeps a queue of banner views that wait for an ad from this controller and hands each loaded ad
 * to one of them. enqueue checks a view's size and manager, queues it, reports a disabled banner
 * type, and otherwise resets the state and calls performRequest. setLoaded takes the newest queued
 * view and shows either the selected ad or a last-page ad, then requests again if more views wait.
 * dispatchStatus tells waiting views about a failure. renew moves the queue to a new controller
 * and disposes this one. Whenever the state is reset to 0, a state of 4 is kept.
 */
package com.velvovik.internal.mediation

import android.util.Log
import ads.AdError
import ads.AdSize
import ads.AdType
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.impl.BannerViewBase
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.TaskExecutor
import com.cleversolutions.ads.android.CASBannerView
import java.lang.ref.WeakReference
import logging.AdLog

class BannerRequest(
    type: AdType,
    data: RemoteConfig,
    floors: FloatArray,
    size: AdSize?
) : AdController(type, data, floors, size) {
    /**
     * The queue is served from its end, so the view queued most recently gets the next ad; cleared
     * references are dropped by the removeAll passes.
     */
    val loadQueue = ArrayList<WeakReference<BannerViewBase>>()

    override val typeName: String
        get() = "Banner$subType"

    override fun renew(data: RemoteConfig, floors: FloatArray): AdController {
        return cloneWithQueue(data, floors)
    }

    override fun dispatchStatus(status: Byte, code: Int) {
        super.dispatchStatus(status, code)

        val error = AdError(code)
        // An entry stays queued only if it is a live view of this manager and size with autoload
        // enabled; cleared entries and foreign entries are removed. A matching view with no
        // current ad gets a failure task with this code posted to the main thread.
        loadQueue.removeAll {
            val view = it.get()
            if (view != null && view.manager == manager && view.size == subType) {
                view.loading = false
                if (view.currentAd == null) {
                    TaskExecutor.postMain(
                        androidx.fragment.app.BannerViewTask(view, null, error, false, null, 13)
                    )
                }
                // Only views with autoload stay queued after the failure
                return@removeAll !(view as CASBannerView).isAutoloadEnabled
            }
            true
        }
    }

    override fun setLoaded() {
        super.setLoaded()

        while (true) {
            if (loadQueue.isEmpty()) {
                if (ServiceLocator.isLoggingEnabled) AdLog.log(Log.DEBUG, typeName, ": Ad Loaded but the Ad Container is not found")
                return
            }
            // The view is taken off the queue before it is checked, so each path below that
            // returns without enqueue leaves it out of the queue.
            val view = loadQueue.removeAt(loadQueue.lastIndex).get()
            if (view != null) {
                // A mismatched view is discarded and the loop moves on to the next entry.
                if (view.size != subType || view.manager != manager) {
                    Log.println(Log.WARN, "CAS.AI", typeName + ": Invalid view removed from queue with size " +
                            "${view.size} and manager ${view.manager?.getManagerId()}")
                    continue
                }
                var ad = selectAdToShow()
                if (ad == null) {
                    val lastPage = manager?.lastPage
                    if (lastPage == null) {
                        Log.println(Log.WARN, "CAS.AI", "$typeName: Ad Loaded but the agent not found")
                        // Without last-page content the view goes back into the queue to wait for a later
                        // load.
                        enqueue(view, null)
                        return
                    }
                    // If neither the view nor the controller gives a context, the method returns,
                    // and the view is not queued again.
                    val context = view.getContext() ?: findContext() ?: return
                    val net = MediationNetworkInfo(
                        "LastPage",
                        if (ServiceLocator.networkMonitor.isConnected()) "WithNet" else "NoNet"
                    )
                    ad = LastPageAd(context, lastPage, waterfall, net)
                }
                // If loadAd throws, the ad is reported through onAdBanned and the view is queued
                // again; enqueue then starts a new request.
                try {
                    view.loadAd(ad, this)
                } catch (e: Throwable) {
                    this.onAdBanned(ad, e)
                    enqueue(view, null)
                    return
                }

                // A new load starts only when other views still wait.
                if (loadQueue.isNotEmpty()) {
                    if (state != 4.toByte()) {
                        state = 0
                    }
                    performRequest()
                }
                return
            }
        }
    }

    override fun performRequest() {
        // Drops cleared references and views of other managers; an empty queue means no request is
        // made.
        loadQueue.removeAll { it.get()?.let { view -> view.manager != manager } ?: true }

        if (loadQueue.isNotEmpty()) {
            super.performRequest()
        }
    }

    override fun requestAd() {
        performRequest()
    }

    fun enqueue(view: BannerViewBase, loop: BannerRefreshLoop?) {
        // Removing the same view first keeps it from being queued twice and moves it to the end,
        // so it is served next.
        loadQueue.removeAll { it.get()?.let { ref ->
            ref == view || ref.manager != manager
        } ?: true }

        if (view.size != subType) {
            AdLog.log(Log.WARN, typeName, ": Try load not match ad size")
            return
        }
        val manager = this.manager
        if (manager == null || view.manager != manager) {
            AdLog.log(Log.WARN, typeName, ": Try load not match mediation manager")
            return
        }

        loop?.markCompleted()

        loadQueue.add(WeakReference(view))

        // With banners disabled, the view stays queued but gets error 1002 and no request is made.
        if (!manager.isTypeEnabled(AdType.Banner)) {
            val error = AdError(1002)
            view.loading = false
            if (view.currentAd == null) {
                TaskExecutor.postMain(
                    androidx.fragment.app.BannerViewTask(view, null, error, false, null, 13)
                )
            }
            return
        }

        view.getContext()?.let {
            contextRef.value = WeakReference(it)
        }

        if (state != 4.toByte()) {
            state = 0
        }

        performRequest()
    }

    fun cloneWithQueue(data: RemoteConfig, floors: FloatArray): BannerRequest {
        val result = BannerRequest(type, data, floors, subType)
        result.manager = manager
        // References are popped from the end and appended to the result, so the order is reversed:
        // the queue [A, B, C] becomes [C, B, A]. Each enqueue also calls performRequest on the
        // result.
        while (true) {
            val reference = loadQueue.removeLastOrNull()
            if (reference == null) {
                dispose()
                return result
            }
            reference.get()?.let { result.enqueue(it, null) }
        }
    }
}
