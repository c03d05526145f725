/*
 * Banner variant of the mediated ad, where the ad is a View and not a shown screen. An ad counts
 * as cached only once getView returns a view. The size chosen by the manager is turned into a
 * sizeId, which selects the layout parameters for that view. Show and close events are not
 * forwarded to the content listener, and requestAd reports success right away unless overridden.
 * On destroy, the view is removed from its parent on the main thread.
 */
package com.velvovik.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.AdSize
import com.velvovik.internal.mediation.MediationManager
import com.yandex.mobile.ads.nativeads.NativeAdException
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException

abstract class MediationBannerAdBase(placementId: String) : MediationAdBase(placementId) {
    /**
     * A banner whose view is still null counts as not cached, so onRequestSuccess reports it as
     * "Loaded but not cached".
     */
    override val isAdCached: Boolean
        get() = super.isAdCached && getView() != null

    var size = AdSize.BANNER
        set(value) {
            field = value
            // Only the normalized size is compared. For example, MREC gives sizeId 1, and any size
            // that is not BANNER, MREC or LEADERBOARD gives -1, which makes createLayoutParams
            // fall back to the size itself.
            sizeId = when (value.normalized()) {
                AdSize.BANNER -> 0
                AdSize.MREC -> 1
                AdSize.LEADERBOARD -> 2
                else -> -1
            }
        }
    var sizeId = -1

    var refreshable: Boolean
        get() = true
        set(value) {}

    internal var refreshPaused = AtomicBoolean(false)

    init {
        isShowWithoutNetwork = true
    }

    /**
     * Uses the current size's width. Any height above 250 is replaced by the LEADERBOARD pixel
     * height: a size 300 high gets the leaderboard height, while one 250 high keeps its own.
     */
    fun createAdaptiveLayout(): ViewGroup.LayoutParams {
        val context = context
        val adSize = size
        return ViewGroup.LayoutParams(
                adSize.pixelWidth(context),
                if (adSize.height > 250) AdSize.LEADERBOARD.pixelHeight(context) else adSize.pixelHeight(context)
        )
    }

    final override fun initManager(manager: MediationManager, cpm: Double, netInfo: NetworkInfo) {
        super.initManager(manager, cpm, netInfo)
        // When the manager has no ad size, the current size is kept.
        manager.adSize()?.let { size = it }
    }

    override fun showAd(activity: Activity) {}

    fun setRefreshTimerPause(pause: Boolean) {
        refreshPaused.set(pause)
    }

    fun showFailed(error: String) {
        onAdFailedToLoad(error, 0, -1)
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val context = context
        val adSize = when (sizeId) {
            0 -> AdSize.BANNER
            1 -> AdSize.MREC
            2 -> AdSize.LEADERBOARD
            else -> size
        }
        return ViewGroup.LayoutParams(adSize.pixelWidth(context), adSize.pixelHeight(context))
    }

    fun createWrapContentParams(): ViewGroup.LayoutParams {
        return createLayoutParams()
    }

    @Throws(JSONException::class)
    override fun requestAd() {
        onAdLoaded()
    }

    @Throws(NativeAdException::class)
    open fun create() {}

    open fun pause() {}

    open fun resume() {}

    open fun impressionComplete() {}

    /**
     * Banner shows and closes are left out of the content listener's show/close flow.
     */
    override fun onAdClosed() {}

    override fun onAdShown() {}

    abstract fun getView(): View?

    override fun onDestroyMainThread(target: Any) {
        // Removes getView() from the target's parent, not the target itself. A target that is not
        // a View, or that has no ViewGroup parent, is left alone.
        if (target is View) {
            val parent = target.parent as? ViewGroup
            if (parent != null) {
                parent.removeView(getView())
                log("View removed from parent on Destroy")
            }
        }
    }
}
