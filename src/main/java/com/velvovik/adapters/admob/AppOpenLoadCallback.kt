/*
 * Takes AdMob's app-open load result for one AppOpenAdapter. It stores or clears the ad on the
 * adapter, tells the adapter's pending loadCallback, then sets loadCallback to null so each load
 * reports at most once. Anything thrown by that listener is logged and swallowed, so the clearing
 * still runs.
 */
package com.velvovik.adapters.admob

import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(val adapter: AppOpenAdapter) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing first means isAdAvailable() is already false when the failure listener runs.
        adapter.appOpenAd = null
        try {
            adapter.loadCallback?.apply {
                // Translate the AdMob load error code into the internal error code
                val code = when (adError.code) {
                    AdRequest.ERROR_CODE_INVALID_REQUEST -> 6
                    AdRequest.ERROR_CODE_NETWORK_ERROR -> 2
                    AdRequest.ERROR_CODE_NO_FILL,
                    AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> 3
                    AdRequest.ERROR_CODE_APP_ID_MISSING,
                    AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH,
                    AdRequest.ERROR_CODE_INVALID_AD_STRING -> 6
                    else -> 0
                }
                Log.e("ManagerClass", "Ad failed to load: ${ads.AdError(code)}")
                onAdFailedToLoad(ads.AdError(code))
            }
        } catch (e: Throwable) {
            Log.e("CAS", "App Open Ad exception on loaded", e)
        }
        // This sits outside the try, so it runs even if the listener throws.
        adapter.loadCallback = null
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        // The ad and its response id are set before the listener runs, so the listener can show
        // the ad at once.
        adapter.appOpenAd = appOpenAd
        adapter.creativeIdentifier = appOpenAd.responseInfo.responseId
        try {
            adapter.loadCallback?.run {
                Log.d("ManagerClass", "Ad loaded successfully")
                onAdLoaded(adapter)
            }
        } catch (e: Throwable) {
            Log.e("CAS", "App Open Ad exception on loaded", e)
        }
        adapter.loadCallback = null
    }
}
