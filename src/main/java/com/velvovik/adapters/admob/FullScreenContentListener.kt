/*
 * Gives one FullScreenContentCallback two possible owners, fixed by the constructor used. Type 0
 * serves an app-open show: the host gets close, error and shown events, and the shown event
 * carries the AppOpenAdapter. Type 1 serves an interstitial: MediationInterstitialListener is told
 * of open and close with the AbstractAdViewAdapter owner. Every callback casts target and listener
 * by type.
 */
package com.velvovik.adapters.admob

import com.velvovik.internal.impl.AppOpenAdImpl
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener

class FullScreenContentListener : FullScreenContentCallback {
    val type: Int
    val target: Any
    val listener: Any

    constructor(host: AppOpenAdImpl, adapter: AppOpenAdapter) {
        type = 0
        target = host
        listener = adapter
    }

    constructor(owner: AbstractAdViewAdapter, interstitialListener: MediationInterstitialListener) {
        type = 1
        target = owner
        listener = interstitialListener
    }

    override fun onAdDismissedFullScreenContent() {
        when (type) {
            0 -> {
                // The cast on its own line lets Kotlin treat target as that type in the next line.
                target as ads.AdHost
                target.onClosed()
            }
            else -> {
                listener as MediationInterstitialListener
                listener.onAdClosed(target as AbstractAdViewAdapter)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (type) {
            0 -> {
                target as ads.AdHost
                target.onAdError(error.message)
            }
            else -> {
                // For type 1 a show failure only reaches `super`, so the interstitial listener
                // hears nothing.
                super.onAdFailedToShowFullScreenContent(error)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (type) {
            0 -> {
                target as ads.AdHostActivity
                // listener holds the AppOpenAdapter only for type 0, so this cast relies on that
                // branch.
                target.onAdReady(listener as AppOpenAdapter)
            }
            else -> {
                listener as MediationInterstitialListener
                listener.onAdOpened(target as AbstractAdViewAdapter)
            }
        }
    }
}
