package com.velvovik.mediation.bidding

import com.velvovik.internal.services.ServiceResult

/**
 * A win (code 0) or loss notice for a bid, with the clearing or winning price and the network
 * that set it. The network answers through onResult.
 */
abstract class BiddingNotice(
    val network: String,
    val resultCode: Int,
    val resultBidPrice: Double
) {
    open fun onWin() {}

    /**
     * By default every result, whatever its code, calls onWin. A subclass overrides this to act on
     * the code.
     */
    open fun onResult(responseResult: ServiceResult) {
        onWin()
    }
}
