package com.velvovik.internal

import ads.AdSettings
import com.bumptech.glide.SdkHelpers
import com.velvovik.mediation.AdRequestBase

/** Helpers of the per-type controllers. */
object AdsUtils {

    /** Text of a load status or error code. */
    @JvmStatic
    fun statusName(code: Int): String = SdkHelpers.errorText(code)

    /** Releases an agent (the same as SdkHelpers.releaseAgent). */
    @JvmStatic
    fun disposeAd(unit: AdRequestBase) = SdkHelpers.releaseAgent(unit)

    /** The error code reported for the highest failure status (30 + error type) of a request. */
    @JvmStatic
    fun errorCodeFor(status: Int): Int = when (status) {
        // For example, 34 gives 4 and 31 gives 1; 36 gives 6 as the general rule would; 33, 30 and
        // any status outside 31..39 give 1001.
        32 -> 2
        33, 30 -> 1001
        35 -> 1004
        36 -> 6
        else -> if (status in 31..39) status - 30 else 1001
    }

    /** The base retry delay in ms for the settings' loading mode. */
    @JvmStatic
    fun retryBaseDelay(settings: AdSettings): Int = SdkHelpers.retryDelay(settings)
}
