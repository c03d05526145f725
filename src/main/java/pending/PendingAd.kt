package pending

import ads.AdError

/** Callback of one app-open ad load; told when the load fails. */
fun interface PendingAd {
    fun onAdFailedToLoad(error: AdError)
}
