package com.velvovik.adapters.admob

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.MediationAdBase

/** A new AdMob request for this placement. */
internal fun AdRequestBase.createRequest(): AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()

/** AdMob's paid event as this ad's revenue: a precise value is an exact bid price (1), any other a floor (0). */
internal fun MediationAdBase.reportPaidEvent(value: AdValue) {
    // Micros to currency units: 1 500 000 micros is 1.5.
    onAdRevenuePaid(value.valueMicros / 1_000_000.0,
        if (value.precisionType == AdValue.PrecisionType.PRECISE) 1 else 0)
}

/** AdMob's load error as this ad's failure: configuration errors 6, network 2, no fill 3, else 0. */
internal fun MediationAdBase.onAdFailedToLoad(error: LoadAdError) {
    // Unlisted codes, internal errors included, map to 0.
    val code = when (error.code) {
        AdRequest.ERROR_CODE_INVALID_REQUEST,
        AdRequest.ERROR_CODE_APP_ID_MISSING,
        AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH,
        AdRequest.ERROR_CODE_INVALID_AD_STRING -> 6
        AdRequest.ERROR_CODE_NETWORK_ERROR -> 2
        AdRequest.ERROR_CODE_NO_FILL,
        AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> 3
        else -> 0
    }
    onAdFailedToLoad(error.message, code)
}
