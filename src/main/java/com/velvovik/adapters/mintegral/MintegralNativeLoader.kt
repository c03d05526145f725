/*
 * Loads one native ad through Mintegral bidding and exposes it as a banner-style ad.
 * onRequestMainThread builds an MBBidNativeHandler that asks for a single ad with video, then
 * bid-loads the token from ids. onAdLoaded wraps the first campaign in a MintegralNativeAd, and
 * handleNativeAd builds its view. The loader also serves as the media-view listener of that
 * content. disposeAd passes either the content or the bare handler to destroyMainThread, and
 * onDestroyMainThread releases whichever arrives.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import com.velvovik.mediation.MediationBannerAdBase
import com.velvovik.sdk.base.TaskExecutor
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener
import errors.ErrorParser

internal class MintegralNativeLoader(private val ids: MBridgeIds) : MediationBannerAdBase(ids.unitId),
    NativeListener.NativeAdListener,
    OnMBMediaViewListener {

    private var nativeHandler: MBBidNativeHandler? = null
    private var nativeAd: MintegralNativeAd? = null
    private var view: View? = null

    init {
        isWaitForPayments = true
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        nativeHandler = MBBidNativeHandler(
            MBBidNativeHandler.getNativeProperties(
                ids.placementId, ids.unitId
            ).apply {
                // Requesting one ad matches onAdLoaded, which uses only list[0].
                put("ad_num", 1)
                put("videoSupport", true)
            },
            context.applicationContext
        ).apply {
            setAdListener(this@MintegralNativeLoader)
            bidLoad(ids.bidToken)
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // The native ad is destroyed through onDestroyMainThread, which reaches
        // MintegralNativeAd.destroy; without one (a failed load) the handler is released there.
        destroyMainThread(nativeAd ?: nativeHandler)
        nativeAd = null
        nativeHandler = null
        view = null
    }

    override fun getView(): View? {
        return view
    }

    /**
     * An empty or null list fails with code 3. The handler is captured now, and the content is
     * built on the main thread after a delay of 10. If the handler was null, nativeAd keeps its
     * earlier value, so a fresh loader reports "Native ad is null".
     */
    override fun onAdLoaded(list: MutableList<Campaign>?, errorCode: Int) {
        if (list.isNullOrEmpty()) return onAdFailedToLoad(3)
        val handler = nativeHandler
        creativeIdentifier = handler?.creativeIdWithUnitId
        TaskExecutor.postMainDelayed(10) {
            handler?.let { nativeAd = MintegralNativeAd(list[0], it, this@MintegralNativeLoader) }
            handleNativeAd(nativeAd)
        }
    }

    /** Builds the content's view (the content reports the load); no content is a failed load. */
    private fun handleNativeAd(content: MintegralNativeAd?) {
        if (content == null) return onAdFailedToLoad("Native ad is null", 0)
        // view stays null until this line succeeds, and getView returns that value.
        view = content.loadAd(this, size)
    }

    override fun onAdLoadError(message: String) {
        val error = ErrorParser.parse(message)
        // ErrorParser turns the SDK message into a pair, and its second and first items are passed
        // in that order.
        onAdFailedToLoad(error.second, error.first)
    }

    /**
     * These callbacks are left empty, so a load outcome arrives only through onAdLoaded and
     * onAdLoadError.
     */
    override fun onAdFramesLoaded(frames: MutableList<Frame>?) {}

    override fun onVideoStart() {}

    override fun onVideoAdClicked(campaign: Campaign?) {}

    override fun onEnterFullscreen() {}

    override fun onExitFullscreen() {}

    override fun onStartRedirection(campaign: Campaign?, url: String?) {}

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {}

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {}

    override fun onDestroyMainThread(target: Any) {
        // MintegralNativeAd targets are destroyed and handlers released here; any other target gets
        // just the base handling.
        super.onDestroyMainThread(target)
        (target as? MintegralNativeAd)?.destroy()
        (target as? MBBidNativeHandler)?.apply { bidRelease(); setAdListener(null) }
    }
}
