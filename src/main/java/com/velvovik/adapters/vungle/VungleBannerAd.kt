/*
 * Wraps a Vungle native ad as a mediation banner. requestAd creates a NativeAd for placementId,
 * sets this object as its listener, loads it with the optional markup and keeps it in loadedAd.
 * onAdLoaded accepts only callbacks for that ad, records the creative id and posts the content
 * build to the main thread. nativeAd and adView hold the built content and its view: getView
 * returns adView, and isAdCached also requires nativeAd. disposeAd passes nativeAd to
 * destroyMainThread, whose onDestroyMainThread callback destroys it, then clears all three fields.
 */
package com.velvovik.adapters.vungle

import android.view.View
import androidx.activity.d_2
import com.bumptech.glide.SdkHelpers
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.sdk.base.TaskExecutor
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.NativeAdListener
import com.vungle.ads.VungleError

internal class VungleBannerAd(id: String, markup: String?) : MediationBannerAdBase(id), NativeAdListener {

    val adMarkup = markup

    internal var nativeAd: VungleNativeAd? = null
    internal var loadedAd: NativeAd? = null
    internal var adView: View? = null

    override fun disposeAd() {
        super.disposeAd()
        // nativeAd is handed over before it is cleared, because the Vungle content is destroyed
        // later from onDestroyMainThread, not here.
        destroyMainThread(nativeAd)
        nativeAd = null
        loadedAd = null
        adView = null
    }

    override fun requestAd() {
        val activity = findActivity()
        val banner = NativeAd(activity, placementId)
        banner.setAdListener(this)
        banner.setAdOptionsPosition(NativeAd.TOP_RIGHT)
        banner.load(adMarkup)
        // The reference is stored after load is called, so a load callback that runs inside load
        // fails the identity check in onAdLoaded and is ignored.
        loadedAd = banner
    }

    override fun getView(): View? {
        return adView
    }

    override val isAdCached: Boolean get() {
        return super.isAdCached && nativeAd != null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? VungleNativeAd)?.destroy()
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Ignore callbacks that do not belong to the current request
        if (loadedAd != baseAd) return
        creativeIdentifier = baseAd.getCreativeId()
        // Content is built on the main thread 10 ms later and reads loadedAd at that time, not
        // baseAd.
        // d_2 kind 26 fills the content's assets from the ad and builds its view.
        TaskExecutor.postMainDelayed(10, d_2(this, 26))
    }

    override fun onAdImpression(baseAd: BaseAd) {
        // The impression reports revenue without an amount.
        onAdRevenuePaid()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {}

    override fun onAdEnd(baseAd: BaseAd) {}

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdStart(baseAd: BaseAd) {}

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        SdkHelpers.reportVungleLoadError(this, adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        // Playback failures go through the same error reporting as load failures.
        onAdFailedToLoad(baseAd, adError)
    }

}
