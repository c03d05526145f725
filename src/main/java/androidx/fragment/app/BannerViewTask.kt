package androidx.fragment.app

import ads.AdError
import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.content.BannerRefreshLoop
import com.velvovik.internal.impl.BannerViewBase

/**
 * Banner view actions on the main thread: 7 show a newly loaded ad (the old one is released),
 * 8 release the shown ad, tell the failure and retry when asked, 13 tell a load failure.
 */
class BannerViewTask(
    private val view: BannerViewBase,
    private val ad: BannerRefreshLoop?,
    private val error: AdError?,
    private val retry: Boolean,
    private val newAd: BannerRefreshLoop?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val old = view.currentAd
                // Release is skipped when the same loop arrives again, so the ad just shown is not
                // torn down.
                if (old != null && old !== newAd) release(old)
                // The load that brought this ad is over: the refresh loop may load the next one.
                view.loading = false
                view.currentAd = newAd
                view.updateAdVisibility()
                view.adListener?.onAdViewLoaded(view)
            }
            8 -> {
                if (ad != null) release(ad)
                // error must be non-null for kinds 8 and 13, because a null throws here.
                view.adListener?.onAdViewFailed(view, error!!)
                // The retry comes after the listener, so the listener sees the failure first.
                if (retry) view.requestLoad()
            }
            13 -> view.adListener?.onAdViewFailed(view, error!!)
        }
    }

    private fun release(loop: BannerRefreshLoop) {
        loop.hideContainer(view)
        SdkHelpers.detachFromParent(loop.agent.getView())
        SdkHelpers.releaseAgent(loop.agent)
    }
}
