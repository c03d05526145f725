/*
 * Bid unit for another mediation platform: on a bid it only logs, it cannot create ads and it
 * never reports cached content, so findBestUnit never picks it. If it were presented, createAd
 * would throw, which presentWinner catches.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.bidding.BiddingAd
import errors.MediationNotImplementedException

class CrossMediationUnit(
    code: Int, networkInfo: MediationNetworkInfo, type: String
) : BiddingAd(type, code, networkInfo) {

    /**
     * Known short placement ids map to display names; any other id is used as it is.
     */
    val networkName: String = when (placementId) {
        "is" -> "IronSource"
        "max" -> "AppLovin"
        "admob" -> "AdMob"
        else -> placementId
    }

    override fun onBid(request: BidRequest) {
        log("Cross mediation: $placementId")
    }

    override fun createAd(): MediationAdBase {
        throw MediationNotImplementedException()
    }

    override val isAdCached: Boolean
        get() = false
}
