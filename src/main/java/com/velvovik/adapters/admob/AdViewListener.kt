/*
 * Sends AdMob banner callbacks to one of four owners, chosen by `kind` when the listener is built.
 * Kind 0 is a BannerAdapter, 1 a BannerLoadHandler and 2 a BannerRequestHandler. Any other kind
 * means a BannerViewHandler in the clicked, failed and loaded callbacks. `target` is cast on every
 * callback, so `kind` must match its real type or the cast throws. Handler kinds call `super`
 * before telling the handler's listener. The closed, impression and opened events reach only kinds
 * 1 to 3; any other kind, including 0, only calls `super`.
 */
package com.velvovik.adapters.admob

import bannerloader.BannerLoadHandler
import bannerrequest.BannerRequestHandler
import bannerview.BannerViewHandler
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * `target` is untyped, and `kind` stays fixed for the listener's life. Build one listener per
 * owner rather than reusing it.
 */
class AdViewListener(val target: Any, val kind: Int) : AdListener() {

    override fun onAdClicked() {
        // Kind 3 has no branch here, so it and any value above 3 fall to `else` and are cast to
        // BannerViewHandler.
        when (kind) {
            // BannerAdapter is called directly with no `super` call, unlike the handler kinds.
            0 -> (target as BannerAdapter).onAdClicked()
            1 -> {
                super.onAdClicked()
                (target as BannerLoadHandler).listener.onAdClicked()
            }
            2 -> {
                super.onAdClicked()
                (target as BannerRequestHandler).listener.onAdClicked()
            }
            else -> {
                super.onAdClicked()
                (target as BannerViewHandler).listener.onAdClicked()
            }
        }
    }

    override fun onAdClosed() {
        // Kind 0 has no branch in this event, so BannerAdapter is never told of a close.
        when (kind) {
            1 -> {
                super.onAdClosed()
                (target as BannerLoadHandler).listener.onAdClosed()
            }
            2 -> {
                super.onAdClosed()
                (target as BannerRequestHandler).listener.onAdClosed()
            }
            3 -> {
                super.onAdClosed()
                (target as BannerViewHandler).listener.onAdClosed()
            }
            else -> {
                super.onAdClosed()
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            // BannerAdapter gets the whole LoadAdError, while the handler listeners below get only
            // its code and message.
            0 -> (target as BannerAdapter).onAdFailedToLoad(error)
            1 -> {
                super.onAdFailedToLoad(error)
                val handler = target as BannerLoadHandler
                val holder = handler.holder
                // The failed view is detached only when both container and adView are non-null,
                // and this happens before the listener hears of the failure.
                holder.container?.let { container ->
                    holder.adView?.let { container.removeView(it) }
                }
                handler.listener.onAdFailedToLoad(
                    error.code,
                    error.message
                )
            }
            2 -> {
                super.onAdFailedToLoad(error)
                val handler = target as BannerRequestHandler
                val holder = handler.holder
                holder.container?.let { container ->
                    holder.adView?.let { container.removeView(it) }
                }
                handler.listener.onAdFailedToLoad(
                    error.code,
                    error.message
                )
            }
            else -> {
                super.onAdFailedToLoad(error)
                val handler = target as BannerViewHandler
                val holder = handler.holder
                holder.container?.let { container ->
                    holder.adView?.let { container.removeView(it) }
                }
                handler.listener.onAdFailedToLoad(
                    error.code,
                    error.message
                )
            }
        }
    }

    override fun onAdImpression() {
        // Kind 0 and unknown kinds end in `else`, so only `super` runs.
        when (kind) {
            1 -> {
                super.onAdImpression()
                (target as BannerLoadHandler).listener.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                (target as BannerRequestHandler).listener.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                (target as BannerViewHandler).listener.onAdImpression()
            }
            else -> {
                super.onAdImpression()
            }
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                (target as BannerAdapter).apply {
                    // The response id is stored before onAdLoaded so the adapter's load handling
                    // can read it. It is null if adView or its responseInfo is null.
                    creativeIdentifier = adView?.responseInfo?.responseId
                    onAdLoaded()
                }
            }
            1 -> {
                super.onAdLoaded()
                (target as BannerLoadHandler).listener.onAdLoaded()
            }
            2 -> {
                super.onAdLoaded()
                (target as BannerRequestHandler).listener.onAdLoaded()
            }
            else -> {
                super.onAdLoaded()
                (target as BannerViewHandler).listener.onAdLoaded()
            }
        }
    }

    override fun onAdOpened() {
        // Kinds 1 to 3 forward the open to their listener; any other kind stops at `super`.
        when (kind) {
            1 -> {
                super.onAdOpened()
                (target as BannerLoadHandler).listener.onAdOpened()
            }
            2 -> {
                super.onAdOpened()
                (target as BannerRequestHandler).listener.onAdOpened()
            }
            3 -> {
                super.onAdOpened()
                (target as BannerViewHandler).listener.onAdOpened()
            }
            else -> {
                super.onAdOpened()
            }
        }
    }
}
