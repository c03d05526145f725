/*
 * Loads a Bigo native ad under the banner-style mediation base. requestAd starts a native loader
 * with this object as listener. onAdLoaded stores the ad, attaches interaction callbacks and
 * defers the rest of the work to a TaskExecutor task. getView returns whatever mediaView holds,
 * and this class itself never sets it. disposeAd passes adHolder to destroyMainThread and clears
 * all three fields.
 */
package com.velvovik.adapters.bigo

import android.view.View
import androidx.activity.d_2
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.sdk.base.TaskExecutor
import com.velvovik.sdk.nativead.NativeAd as NativeAdBase
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest
import v1.BigoHelpers

internal class BigoNativeAgent(placementId: String) : MediationBannerAdBase(placementId),
    BigoAdProvider, AdLoadListener, AdInteractionListener {

    /**
     * These fields are internal, so other code in this module can read and set them; disposeAd
     * resets all three to null.
     */
    internal var nativeAd: Ad? = null
    internal var mediaView: View? = null
    internal var adHolder: BigoNativeAdHolder? = null

    override val ad: Ad?
        get() = nativeAd

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adHolder)
        adHolder = null
        mediaView = null
        nativeAd = null
    }

    override fun requestAd() {
        val request = NativeAdRequest.Builder().withSlotId(placementId).build()
        NativeAdLoader.Builder().withAdLoadListener(this)
            .withExt(BigoHelpers.buildExtras())
            .build().loadAd(request)
    }

    override fun getView(): View? {
        return mediaView
    }

    override fun onAdLoaded(ad: Ad) {
        // The cast throws ClassCastException for any non-native ad.
        ad as NativeAd
        creativeIdentifier = ad.creativeId
        nativeAd = ad
        ad.setAdInteractionListener(this)
        // Load completion is deferred; if disposeAd clears nativeAd in the meantime, the task
        // returns without reporting a load. It builds the holder and its view (d_2 kind 24).
        TaskExecutor.postDelayed(10, d_2(this, 24))
    }

    // Ad Listener

    override fun onError(error: AdError) = BigoHelpers.reportError(this, error)

    override fun onAdError(error: AdError) = BigoHelpers.reportError(this, error)

    override fun onAdOpened() {}

    /**
     * Only objects of the SDK's own NativeAd type are destroyed; any other target is ignored.
     */
    override fun onDestroyMainThread(target: Any) {
        (target as? NativeAdBase)?.destroy()
    }
}
