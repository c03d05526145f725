package pending

import ads.AdError
import ads.AdInfo

/** Callback of one app-open ad load; told when the load fails or succeeds. */
interface AppOpenLoadListener {
    /**
     * A failure arrives as an AdError, while success arrives as the loaded ad's AdInfo.
     */
    fun onAdFailedToLoad(error: AdError)

    fun onAdLoaded(ad: AdInfo)
}
