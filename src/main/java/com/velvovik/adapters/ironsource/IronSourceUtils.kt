package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAdBase

/**
 * Shared state and conversions of the LevelPlay adapters.
 */
internal object IronSourceUtils {

    /** The one LevelPlay banner that owns the IronSource banner instance. */
    @Volatile
    var currentBanner: LevelPlayBannerAdapter? = null

    fun toBannerSize(ad: MediationBannerAdBase): ISBannerSize {
        // Copies the mediation banner's width and height into ironSource's size type.
        return ISBannerSize(ad.size.width, ad.size.height)
    }
}

/** A LevelPlay load failure: no fill is code 3, no connection 2, anything else 0. */
internal fun MediationAdBase.reportFailure(error: IronSourceError?) {
    // A null error or an unlisted code gives 0.
    val code = when (error?.errorCode) {
        IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW -> 3
        IronSourceError.ERROR_NO_INTERNET_CONNECTION -> 2
        else -> 0
    }
    // The message is null when the error is.
    onAdFailedToLoad(error?.errorMessage, code)
}

/** The impression's revenue (USD); "BID" precision is an exact bid price (1), any other a floor (0). */
internal fun MediationAdBase.reportImpression(data: ImpressionData) {
    val revenue = data.revenue
    // Without a revenue value the impression still counts, with no amount.
    if (revenue == null) onAdRevenuePaid()
    else onAdRevenuePaid(revenue, if (data.precision == "BID") 1 else 0)
}

/** LevelPlay's network name as the mediation names it. */
internal fun String.toNetworkName(): String = when (lowercase()) {
    "ironsource" -> "IronSource"
    "facebook", "meta" -> "Facebook"
    "admob", "google" -> "AdMob"
    "applovin" -> "AppLovin"
    "vungle", "liftoff" -> "Vungle"
    else -> this
}
