/*
 * Loads a banner either through Yandex or through IronSource demand-only, chosen per instance by
 * the variant number, and keeps whichever view it created in one field. The Yandex path builds its
 * view on the main thread via requestMainThread and gets load results through the
 * BannerAdEventListener callbacks. The demand-only path creates its layout directly in requestAd
 * and registers with the shared IronSourceBannerListener. Disposal, impression completion and
 * destruction then release the view in the way its own path needs.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.yandex.YandexUtils
import com.velvovik.mediation.MediationBannerAdBase
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/**
 * Banner adapter: variant 1 loads a Yandex [BannerAdView],
 * any other variant loads an IronSource demand-only banner.
 */
@Suppress("JoinDeclarationAndAssignment")
internal class BannerAdapter(
    placementId: String,
    private val variant: Int
) : MediationBannerAdBase(placementId), BannerAdEventListener {

    /**
     * Holds a BannerAdView when variant is 1 and an ISDemandOnlyBannerLayout otherwise; getView
     * casts it back according to the variant.
     */
    private var adView: ViewGroup? = null

    init {
        isWaitForPayments = true
    }

    override fun getView(): View? =
        when (variant) {
            1 -> adView as BannerAdView?
            else -> adView as? ISDemandOnlyBannerLayout
        }

    override fun disposeAd() {
        when (variant) {
            1 -> {
                super.disposeAd()
                destroyMainThread(adView as? BannerAdView)
                adView = null
            }
            else -> {
                super.disposeAd()
                releaseDemandOnlyBanner()
                adView = null
            }
        }
    }

    /**
     * remove(key, value) succeeds only if this adapter is the one registered for placementId in
     * the shared listener, so a banner owned by another adapter is never destroyed here; the
     * layout must also still have a live banner view.
     */
    private fun releaseDemandOnlyBanner() {
        val adView = adView as? ISDemandOnlyBannerLayout ?: return
        val listener = IronSourceBannerListener.instance

        if (listener.ads.remove(placementId, this)
            && adView.bannerView != null
            && !adView.isDestroyed) {
            IronSource.destroyISDemandOnlyBanner(placementId)
        }
    }

    override fun impressionComplete() {
        when (variant) {
            1 -> super.impressionComplete()
            else -> {
                // For demand-only banners a completed impression ends this ad: the banner is
                // released and the failure path is called with code 1001.
                releaseDemandOnlyBanner()
                onAdFailedToLoad("Impression done", 1001, 0)
            }
        }
    }

    override fun onRequestMainThread() {
        when (variant) {
            1 -> {
                // Any earlier view is detached from this listener and destroyed before a new one
                // is made, so its late callbacks cannot reach this adapter; an exception there is
                // only logged.
                var bannerView = adView as? BannerAdView
                if (bannerView != null) {
                    try {
                        bannerView.setBannerAdEventListener(null)
                        bannerView.destroy()
                    } catch (e: Throwable) {
                        warning("Destroy view: $e")
                    }
                }
                adView = null
                bannerView = BannerAdView(context).apply { visibility = View.VISIBLE }
                // Visibility is read back right after being set; if it did not stick, the request
                // stops with an Error and adView stays null.
                if (bannerView.visibility != View.VISIBLE) throw Error("Ad blocked by OS")
                adView = bannerView

                bannerView.setAdUnitId(placementId)
                // The inline size is taken from the configured width and height.
                bannerView.setAdSize(BannerAdSize.inlineSize(context, size.width, size.height))
                bannerView.setBannerAdEventListener(this)
                bannerView.layoutParams = createAdaptiveLayout()

                val adRequest = AdRequest.Builder().setParameters(
                    YandexUtils.createRequestParameters()
                ).build()
                bannerView.loadAd(adRequest)
            }
            else -> {

            }
        }
    }

    /**
     * For the Yandex view the listener is cleared before destroy so no callback arrives during
     * teardown.
     */
    override fun onDestroyMainThread(target: Any) {
        when (variant) {
            1 -> {
                super.onDestroyMainThread(target)
                (target as? BannerAdView)?.apply {
                    setBannerAdEventListener(null)
                    destroy()
                }
            }
            else -> super.onDestroyMainThread(target)
        }
    }

    override fun requestAd() {
        when (variant) {
            1 -> {
                requestMainThread()
            }
            else -> {
                val listener = IronSourceBannerListener.instance
                // When the shared listener refuses the request nothing is created and adView keeps
                // its previous value.
                if (listener.canRequestAd(this)) {
                    val context = findActivity()
                    val bannerView = IronSource.createBannerForDemandOnly(
                        context,
                        IronSourceUtils.toBannerSize(this)
                    )
                    bannerView.layoutParams = createLayoutParams()
                    bannerView.setBannerDemandOnlyListener(listener)

                    IronSource.loadISDemandOnlyBanner(context, bannerView, placementId)
                    // adView is assigned only after the load call, so it holds the layout the
                    // listener is now tracking.
                    adView = bannerView
                }
            }
        }
    }

    /**
     * The failed view is destroyed on the main thread and the field cleared before the failure is
     * reported, so the next request starts empty.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        destroyMainThread(adView as? BannerAdView)
        adView = null
        YandexUtils.reportAdFailure(this, error)
    }

    override fun onLeftApplication() {

    }

    override fun onReturnedToApplication() {

    }

    override fun onImpression(impressionData: ImpressionData?) {
        YandexUtils.reportImpression(this, impressionData)
    }
}
