/*
 * Base class for one mediated ad request: it starts loading, logs results, and turns callbacks
 * from third-party ad networks into events for a weakly held load listener and content listener.
 * beginRequest calls the subclass's requestAd. The network adapter then reports back through one
 * of the typed callbacks at the bottom, which funnel into onAdLoaded, onAdFailedToLoad, onAdShown,
 * onAdClicked, onAdClosed, onAdCompleted or onAdRevenuePaid. Load results reach the code through
 * onRequestSuccess or onRequestFailed, which notify the manager before the listeners. The manager,
 * set in initManager, is also needed for any logging to happen.
 */
package com.velvovik.mediation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.g_2
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.impl.MediationErrorWrapper
import com.velvovik.internal.impl.MediationTask
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.TaskExecutor
import com.velvovik.sdk.nativead.NativeAd
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBridgeIds
import com.unity3d.services.banners.BannerView
import ads.AdHostActivity
import core.ClickAction
import core.MediationNotImplementedException
import d3.CAS
import holder.WeakRefHolder
import java.lang.ref.WeakReference
import org.json.JSONException

abstract class MediationAdBase(placementId: String)
    : AdRequestBase(placementId, MediationNetworkInfo()), MediationListener {
    var isWaitForPayments = false

    // Listeners are held through weak references only
    private val contentListenerRef = WeakRefHolder(null, 11)

    private val loadListenerRef = WeakRefHolder(null, 11)

    /**
     * The getter returns null once the listener has been garbage collected, so the caller must
     * keep its own strong reference for the whole load.
     */
    internal var loadListener: LoadListener?
        get() = (loadListenerRef.value as WeakReference<*>?)?.get() as LoadListener?
        set(value) {
            loadListenerRef.value = if (value != null) WeakReference(value) else null
        }

    @Throws(JSONException::class)
    abstract fun requestAd()

    @Throws(JSONException::class)
    final override fun beginRequest() {
        super.beginRequest()
        if (loadListener == null) {
            warning("Request listener not set")
        }
        requestAd()
    }

    abstract fun showAd(activity: Activity)

    /**
     * Tries the manager's context if it is an Activity, then the current activity from the context
     * provider, and throws ActivityNotFoundException when neither gives one.
     */
    fun findActivity(): Activity {
        return manager?.context as? Activity
                ?: ServiceLocator.contextProvider.currentActivity()
                ?: throw ActivityNotFoundException()
    }

    val context: Context
        get() = manager?.context ?: ServiceLocator.contextProvider.getContext()

    open fun onRequestMainThread() {}

    open fun onDestroyMainThread(target: Any) {}

    open val isAdCached: Boolean
        get() = statusCode == 3

    var isShowWithoutNetwork = true

    /**
     * An unknown network is reported as a MediationErrorWrapper, and an already initialized one is
     * reported at once on the calling thread. Otherwise this object is handed to the network's
     * initialize call as its callback. The default onMediationInitialized throws, so subclasses
     * that call this must override it.
     */
    fun initNetwork(net: String) {
        val network = ServiceLocator.networks.findNetwork(net)
        if (network == null) {
            onMediationInitialized(MediationErrorWrapper(net, "Not found"))
        } else if (network.isInitialized) {
            onMediationInitialized(network)
        } else {
            log("Wait end of initialization $net")
            network.initialize(this)
        }
    }

    override fun onMediationInitialized(wrapper: MediationWrapper) {
        throw MediationNotImplementedException()
    }

    /**
     * Clears any earlier error before a new attempt. A cpm of -0.1 or lower is ignored, and the
     * current value is kept: 1.5 is stored, but -1.0 and -0.1 leave cpm unchanged because -0.1 >
     * -0.1 is false.
     */
    internal open fun initManager(manager: MediationManager, cpm: Double, netInfo: NetworkInfo) {
        error = ""
        this.manager = manager
        networkInfo = netInfo
        if (cpm > -0.1) {
            this.cpm = cpm
        }
    }

    final override var cpm = -1.0

    fun setFooterECPM() {
        cpm = -0.1
        priceAccuracy = 2
    }

    fun requestMainThread() {
        TaskExecutor.runOnMainThread(MediationTask(this, 11, null, 6))
    }

    /**
     * A null target is ignored. Failures while posting are only logged as warnings, so destroy
     * never throws to the caller.
     */
    fun destroyMainThread(target: Any?) {
        if (target != null) {
            try {
                TaskExecutor.postDelayed(15L, MediationTask(this, 22, target, 4))
            } catch (e: Throwable) {
                warning(e.toString())
            }
        }
    }

    /**
     * The manager is told before the listeners. For a non-banner ad with a content listener, the
     * listener gets the error and the method returns without telling the load listener: error code
     * 2 becomes an Error, and any other code becomes an IllegalStateException. Without a content
     * listener, the request goes to SdkHelpers.releaseAgent. A banner that has a content listener
     * skips both steps. The load listener is told in every case except that early return.
     */
    final override fun onRequestFailed(message: String, errorCode: Int, nextTryDelay: Int) {
        val manager = this.manager
        if (manager != null && ServiceLocator.logEnabled) {
            Log.println(Log.VERBOSE, "CAS.AI", buildString {
                append(manager.adUnitName())
                append(" [")
                append((networkInfo as MediationNetworkInfo).networkName())
                append("] ")
                append("Failed to load: ").append(message).append(" [").append(lastResponseTime).append(" ms]")
            })
        }
        super.onRequestFailed(message, errorCode, nextTryDelay)
        this.manager?.onRequestFinished(this)
        val listener = contentListener
        val loadListener = this.loadListener
        if (this !is MediationBannerAdBase || listener == null) {
            if (listener != null) {
                val throwable = if (errorCode == 2) {
                    Error(message)
                } else IllegalStateException(message)
                listener.onError(this, throwable)
                return
            }
            com.bumptech.glide.SdkHelpers.releaseAgent(this)
        }
        loadListener?.onAdFailed(this)
    }

    fun onRequestSuccess() {
        val manager = this.manager
        if (manager != null && ServiceLocator.logEnabled) {
            Log.println(Log.DEBUG, "CAS.AI", buildString {
                append(manager.adUnitName())
                append(" [")
                append((networkInfo as MediationNetworkInfo).networkName())
                append("] ")
                append("Loaded [").append(lastResponseTime).append(" ms]")
            })
        }
        // A statusCode of 71 is kept, which leaves isAdCached false in this class, so such a load
        // ends up in the failure path below.
        if (statusCode != 71) {
            error = ""
            statusCode = 3
        }
        errorDelay = com.bumptech.glide.SdkHelpers.retryDelay(CAS.settings)
        lastRequestTime = 0L

        // Subclasses can tighten isAdCached; banners also require a view. A load that fails this
        // check is reported as failure code 0, which reaches a content listener as an
        // IllegalStateException.
        if (!isAdCached) {
            onRequestFailed("Loaded but not cached", 0, -1)
            return
        }

        this.manager?.onRequestFinished(this)
        loadListener?.onAdLoaded(this)
    }

    final override fun onRequestTimeout() {
        super.onRequestTimeout()
        log("Load timeout", true)
        manager?.onRequestFinished(this)
        loadListener?.onAdFailed(this)
    }

    /**
     * Clearing both listeners after the base dispose means that later network callbacks for this
     * ad reach no listener.
     */
    override fun disposeAd() {
        super.disposeAd()
        contentListener = null
        loadListener = null
        log("Disposed", true)
    }

    internal var contentListener: AdContent?
        get() = (contentListenerRef.value as WeakReference<*>?)?.get() as AdContent?
        set(value) {
            contentListenerRef.value = if (value != null) WeakReference(value) else null
        }

    fun onAdFailedToLoad(errorCode: Int) {
        onAdFailedToLoad(null, errorCode, -1)
    }

    fun onAdCompleted() {
        contentListener?.markCompleted()
    }

    fun onAdNotReadyToShow() {
        onAdFailedToShow(Error("Ad not ready"))
    }

    /**
     * The error is delivered through a task posted to the main thread. Without a content listener
     * it is only logged.
     */
    fun onAdFailedToShow(error: Throwable) {
        val listener = contentListener
        if (listener != null) {
            TaskExecutor.postMain(MediationTask(this, 12, listener, error, 1))
        } else warning("Show failed skipped because Content Listener is Null")
    }

    open fun onAdShown() {
        contentListener?.show(this)
    }

    /** Marks the ad as shown while its revenue is still awaited. */
    open fun onAdShownNotPaid() {
        isWaitForPayments = true
        contentListener?.show(this)
    }

    /**
     * The content callback runs on every click, but bit 8 of impressionFlags is set on the first
     * click, so the "Click" event is logged once per content.
     */
    fun onAdClicked() {
        val content = contentListener
        if (content != null) {
            log("Click")
            g_2(content.callback).a(0, ClickAction)
            val flags = content.impressionFlags
            if (flags and 8 != 8) {
                content.impressionFlags = flags or 8
                content.logEvent("Click", this)
            }
        }
    }

    open fun onAdClosed() {
        val listener = contentListener
        if (listener != null) {
            TaskExecutor.postMainDelayed(200, MediationTask(this, 4, listener, 4))
        }
    }

    /**
     * Does nothing once the content has the IMPRESSION_EMITTED bit set. The ImpressionInfo built
     * here carries no revenue figure. It is only forwarded to the callback when that callback is
     * an AdHostActivity.
     */
    fun onAdRevenuePaid() {
        val content = contentListener
        if (content != null
                && content.impressionFlags and AdContent.IMPRESSION_EMITTED != AdContent.IMPRESSION_EMITTED) {
            val impression = ImpressionInfo(this)
            content.logImpression(this, impression)

            val callback = content.callback
            if (callback is AdHostActivity) {
                g_2(callback).a(6, impression)
            }
        }
    }

    fun onAdRevenuePaid(revenue: Double, precision: Int) {
        val listener = contentListener
        if (listener != null
                && listener.impressionFlags and AdContent.IMPRESSION_EMITTED != AdContent.IMPRESSION_EMITTED) {
            val impression: ImpressionInfo
            if (revenue > 0.0) {
                val floor = cpm / 1000.0
                if ((floor - revenue) > floor / 5.0) {
                    log("Revenue fell more than 10%")
                }
                impression = ImpressionInfo(this, revenue, precision)
            } else {
                impression = ImpressionInfo(this, 0.0, 2)
            }
            listener.logImpression(this, impression)

            val callback = listener.callback
            if (callback is AdHostActivity) {
                g_2(callback).a(6, impression)
            }
        }
    }

    /**
     * Unlike log, this writes even when logging is disabled, but it needs a manager for the
     * prefix, so nothing is written before initManager.
     */
    fun warning(message: String) {
        val manager = this.manager
        if (manager != null) {
            Log.w("CAS.AI", buildString {
                append(manager.adUnitName())
                append(" [")
                append((networkInfo as MediationNetworkInfo).networkName())
                append("] ")
                append(message)
            })
        }
    }

    fun log(message: String) {
        log(message, false)
    }

    fun log(message: String, isVerbose: Boolean) {
        val manager = this.manager
        if (manager != null && ServiceLocator.logEnabled) {
            Log.println(
                    if (isVerbose) Log.VERBOSE else Log.DEBUG, "CAS.AI",
                    manager.adUnitName() + " [" + (networkInfo as MediationNetworkInfo).networkName() + "] " + message
            )
        }
    }

    fun logAnalytics(eventName: String, content: Bundle) {
        val analytics = ServiceLocator.analytics
        // The event is sent only while bit 8 of the analytics flags is clear.
        if (analytics.flags and 8 != 8) {
            analytics.sendEvent(content, eventName)
        }
    }

    /*
    * Third-Party Network Callbacks
    */

    open fun onAdLoaded() {
        // Network callbacks can arrive on any thread, so success handling is posted to the main
        // thread.
        TaskExecutor.postMain(MediationTask(this, 0, null, 6))
    }

    open fun onAdFailedToLoad(message: String?, errorCode: Int, nextTryDelay: Int = -1) {
        val task = FailedLoadTask(this, message, errorCode, nextTryDelay)
        // A nextTryDelay of exactly 0 runs the failure task in the background. Any other value,
        // including the default -1, posts it to the main thread.
        if (nextTryDelay == 0) {
            TaskExecutor.runInBackground(task)
        } else TaskExecutor.postMain(task)
    }

    open fun onAdImpression() {
        // Impression-style callbacks from networks (here and in onBannerShown, onLoggingImpression
        // and onLogImpression) carry no revenue amount, so they go to the revenue-less
        // onAdRevenuePaid.
        onAdRevenuePaid()
    }

    open fun onAdShowed() {
        onAdShown()
    }

    open fun onAdOpened() {
        onAdShown()
    }

    open fun onAdDismissed() {
        onAdClosed()
    }

    open fun onAdRewarded() {
        onAdCompleted()
    }

    open fun adClicked(ad: AppLovinAd) {
        onAdClicked()
    }

    open fun userRewardVerified(ad: AppLovinAd, rewards: Map<*, *>) {
        onAdCompleted()
    }

    open fun onBannerLoaded(view: BannerView) {
        onAdLoaded()
    }

    open fun onBannerClick(view: BannerView) {
        onAdClicked()
    }

    open fun onBannerShown(view: BannerView) {
        onAdRevenuePaid()
    }

    open fun onUnityAdsAdLoaded(placementId: String) {
        onAdLoaded()
    }

    open fun onUnityAdsShowStart(placementId: String) {
        onAdShown()
    }

    open fun onUnityAdsShowClick(placementId: String) {
        onAdClicked()
    }

    open fun onLoggingImpression(level: Int) {
        onAdRevenuePaid()
    }

    open fun onAdClicked(ids: MBridgeIds) {
        onAdClicked()
    }

    open fun onLogImpression(ids: MBridgeIds) {
        onAdRevenuePaid()
    }

    open fun onVideoAdClicked(ids: MBridgeIds) {
        onAdClicked()
    }

    open fun onClick(ids: MBridgeIds) {
        onAdClicked()
    }

    open fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot) {
        onAdLoaded()
    }

    open fun onAdClick(campaign: Campaign) {
        onAdClicked()
    }

    open fun onAdClicked(spot: InneractiveAdSpot) {
        onAdClicked()
    }

    open fun onAdDismissed(spot: InneractiveAdSpot) {
        onAdClosed()
    }

    open fun onAdRewarded(spot: InneractiveAdSpot) {
        onAdCompleted()
    }

    open fun onNativeAdLoaded(ad: NativeAd) {
        onAdLoaded()
    }

    open fun onNativeAdLoaded() {
        onAdLoaded()
    }

    open fun onUserEarnedReward(item: PAGRewardItem) {
        onAdCompleted()
    }

    open fun onAdRewarded(placement: Placement, info: AdInfo) {
        onAdCompleted()
    }

    open fun onAdClicked(info: AdInfo) {
        onAdClicked()
    }

    open fun onAdClicked(placement: Placement, info: AdInfo) {
        onAdClicked()
    }

}
