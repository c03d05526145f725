/*
 * Bridges one app-open ad between the mediation layer and the host callbacks. When mediation
 * reports it is initialized, onMediationInitialized picks an ad unit ID, checks it and the
 * adapter, and asks the wrapper for an agent. It then stores the agent and posts a main-thread
 * task with it and the context. Any failure before an agent exists goes once to loadListener
 * through notifyFailed. Later ad events reach `listener`: load, show, click and close, plus show
 * errors from onAdError. The `context` field is used at most once, because the first
 * initialization callback reads it and then clears it.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import androidx.appcompat.app.g_2
import androidx.emoji2.text.n_2
import ads.AdBase
import ads.AdError
import ads.AdHost
import ads.AdHostActivity
import ads.AdInfo
import com.applovin.impl.sdk.f0_2
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.BaseAdManager
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationListener
import com.velvovik.mediation.MediationWrapper
import com.velvovik.sdk.base.TaskExecutor
import d3.CAS
import storage.RemoteConfigCache
import pending.AppOpenLoadListener

@Suppress("RedundantVisibilityModifier")
class AppOpenAdImpl : AdBase(), MediationListener, AdHostActivity, BaseAdManager {

    /**
     * Captured once, at construction, from the global manager. It becomes an empty string when no
     * manager exists, and it is the key for both the manager lookup and the config-cache lookup.
     */
    @JvmField
    val managerId = CAS.manager?.managerId ?: ""
    @JvmField
    var loadListener: AppOpenLoadListener? = null
    @JvmField
    var listener: AdHost? = null
    @JvmField
    var context: Context? = null
    @JvmField
    var agent: com.velvovik.mediation.AppOpenAgent? = null

    /**
     * loadListener is cleared before posting, so each pending load gets at most one failure. Later
     * calls with nothing pending do nothing.
     */
    fun notifyFailed(error: AdError) {
        loadListener?.also {
            loadListener = null
            TaskExecutor.postMain(f0_2(27, it, error))
        }
    }

    override fun onMediationInitialized(wrapper: MediationWrapper) {
        // The field is cleared right after it is read, so a second initialization callback falls
        // back to the service context provider.
        val context = context ?: (ServiceLocator.contextService as ServiceContextProvider).getContext()
        this.context = null
        val manager = ServiceLocator.managers[managerId]?.get()
        // Demo managers and the demo ad unit mode use the sample AdUnit ID
        var normalizedUnitId = if (managerId != "demo" && (manager == null || !ServiceLocator.isDemoAdUnitActive())) {
            if (manager == null) {
                // The primary cached config is tried before the fallback one. If both miss, the
                // unit ID is null and the validation below rejects it.
                val configKey = SdkHelpers.configCacheKey(g_2(managerId, 26))
                (RemoteConfigCache.findConfig(context, configKey)
                    ?: RemoteConfigCache.findFallbackConfig(context, configKey))?.appOpenUnitId
            } else {
                manager.remoteConfig.appOpenUnitId
            }
        } else {
            "ca-app-pub-3940256099942544/9257395921"
        }
        // A valid ID must be non-empty and contain a '/'. For example "abc" fails here, while any
        // string with a slash passes through to the adapter.
        if (normalizedUnitId.isNullOrEmpty()
            || normalizedUnitId.indexOf('/') < 0
        ) {
            Log.println(
                Log.WARN, "CAS.AI",
                "AppOpenAd: ${"Invalid AdUnit ID $normalizedUnitId"}"
            )
            notifyFailed(AdError(6))
            return
        }

        // The unit ID is checked before the adapter state, so an invalid ID is reported with code
        // 6 even when the adapter also failed to initialize.
        if (!wrapper.isInitialized) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Adapter initialization failed")
            notifyFailed(AdError(0))
            return
        }
        val newAgent = wrapper.initAppOpenAd(normalizedUnitId, this)
        if (newAgent == null) {
            Log.println(Log.WARN, "CAS.AI", "AppOpenAd: Adapter not supported required format")
            notifyFailed(AdError(0))
            return
        }

        if (ServiceLocator.isTestMode) Log.println(Log.DEBUG, "CAS.AI", "AppOpenAd: Adapter initialized")
        // The agent is stored before the main-thread task is posted, so callbacks arriving from
        // that task can already see it.
        agent = newAgent
        TaskExecutor.postMain(n_2(this, newAgent, context, 20))
    }

    override fun getUnitId(): String {
        throw NullPointerException()
    }

    override fun onAdLoaded(ad: AdInfo) {
        listener?.onAdLoaded(ad)
    }

    override fun onAdReady(ad: AdInfo) {
        // The impression is tracked before the host is told it was shown. Only hosts that also
        // implement AdHostActivity receive onAdReady.
        val impressionInfo = ImpressionInfo(ad).also {
            ServiceLocator.trackImpression(it, "AppOpen")
        }
        listener?.onShown(impressionInfo)
        (listener as? AdHostActivity)?.onAdReady(impressionInfo)
    }

    /**
     * Show-time errors go to the host's onShowFailed, not to loadListener, which serves only the
     * load phase.
     */
    override fun onAdError(message: String) {
        Log.println(Log.ERROR, "CAS.AI", "AppOpenAd: $message")
        listener?.onShowFailed(SdkHelpers.errorText(0))
    }

    override fun onAdClicked() {
        listener?.onAdClicked()
    }

    override fun onComplete() {
    }

    override fun onClosed() {
        listener?.onClosed()
    }
}
