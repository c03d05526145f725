/*
 * Loads an IronSource LevelPlay banner into an AutoRefreshBannerLayout, with
 * IronSourceUtils.currentBanner recording which adapter owns the single active banner. requestAd
 * takes that slot from any previous owner, then builds and loads a fresh layout. The LevelPlay
 * callbacks report load, failure, click and impression back through the base class. adInfo and the
 * two overrides carry what the loaded ad reports, so identifier and network name the serving
 * instance and network rather than the defaults.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.MediationBannerAdBase
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

internal class LevelPlayBannerAdapter(placementId: String)
    : MediationBannerAdBase(placementId), LevelPlayBannerListener, LevelPlayAdapter,
        ImpressionDataListener {

    private var bannerLayout: AutoRefreshBannerLayout? = null
    override var adInfo: AdInfo? = null
        private set
    override var networkOverride: String? = null
    override var identifierOverride: String? = null

    override val identifier: String
        get() = identifierOverride ?: super.identifier

    override val network: String
        get() = networkOverride ?: "IronSource"

    override fun getView(): View? =
        bannerLayout

    /**
     * The impression listener is always removed, but the SDK destroy runs only while this adapter
     * still owns currentBanner, so a layout whose slot another adapter took is just dropped.
     */
    private fun destroyBannerLayout() {
        val banner = bannerLayout
        if (banner != null) {
            bannerLayout = null
            IronSource.removeImpressionDataListener(this)
            if (!banner.isDestroyed && IronSourceUtils.currentBanner === this) {
                IronSource.destroyBanner(banner)
            }
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyBannerLayout()
        adInfo = null
        identifierOverride = null
        networkOverride = null
    }

    override fun requestAd() {
        adInfo = null
        val banner = IronSourceUtils.currentBanner

        // Only one IronSource banner instance can be active at a time
        if (banner != null) {
            // If the owner's layout has a different size and is still attached to a parent, this
            // request fails rather than tearing down a banner that is on screen.
            val sizeChanged = banner.size != size
            val bannerView = banner.bannerLayout

            if (sizeChanged && bannerView != null
                    && !bannerView.isDestroyed && bannerView.parent != null) {
                onAdFailedToLoad("Instance already used", 0, 5000)
                return
            }
            // currentBanner still points at the old owner here, so its destroyBannerLayout does
            // call the SDK destroy; the old owner gets a failure only when the size differs.
            if (bannerView != null) {
                banner.destroyBannerLayout()
                if (sizeChanged) {
                    banner.onAdFailedToLoad("Instance changed size", 0, 5000)
                }
            }
        }

        IronSourceUtils.currentBanner = this

        val service = contextService
        // The SDK's context provider gets the current activity before loading, when one exists.
        service.activity?.let {
            ContextProvider.getInstance().updateActivity(it)
        }

        val bannerView = AutoRefreshBannerLayout(service.getContext(), contextService)
        bannerView.setBannerSize(IronSourceUtils.toBannerSize(this))
        bannerView.setLevelPlayBannerListener(this)
        // Size mode 2 uses the adaptive layout, and its width and height are copied into
        // FrameLayout params.
        val params = if (size.mode == 2) createAdaptiveLayout() else createLayoutParams()
        bannerView.layoutParams = FrameLayout.LayoutParams(params.width, params.height)
        IronSource.loadBanner(bannerView)
        bannerLayout = bannerView
    }

    override fun onAdLoaded(info: AdInfo?) {
        // requestAd resets adInfo to null, so only the first load after a request subscribes to
        // impressions and calls onAdLoaded; later loads on the same layout just replace adInfo.
        val firstLoad = adInfo == null
        adInfo = info

        if (firstLoad) {
            IronSource.addImpressionDataListener(this)
            onAdLoaded()
        }
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        reportFailure(error)
    }

    override fun onAdClicked(info: AdInfo) {
        onAdClicked()
    }

    override fun onAdLeftApplication(info: AdInfo?) {

    }

    override fun onAdScreenPresented(info: AdInfo?) {

    }

    override fun onAdScreenDismissed(info: AdInfo?) {

    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        // From the first impression on, the layout reports itself as not visible.
        bannerLayout?.flagToDisableAutoRefreshByISMediation = true
        reportImpression(impressionData)
    }
}
