/*
 * Bid notice carrying a result code, a clearing price and a network. sendLossNotice passes it to
 * every other cached unit. A unit's reply arrives in onResult, and a failed send calls onWin
 * directly. onWin presents the winner only when the result code is 0.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.mediation.MediationNetworkInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.services.ServiceResult
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.mediation.bidding.BiddingNotice
import org.json.JSONObject

class BidNotice(
    val handler: BidManager,
    val unit: BiddingAd?,
    code: Int,
    price: Double,
    network: String
) : BiddingNotice(network, code, price) {

    override fun onWin() {
        // Without a unit there is no winner to present.
        val unit = this.unit ?: return
        if (resultCode == 0) {
            if (ServiceLocator.debug) {
                Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "${handler.name} [${(unit.networkInfo as MediationNetworkInfo).fullName}] Response Win notice"
                )
            }
            handler.presentWinner(unit)
        }
    }

    fun sendNotice(unit: BiddingAd) {
        try {
            unit.sendNotice(this)
        } catch (error: Throwable) {
            Log.println(
                Log.WARN, "CAS.AI",
                "${handler.name} [${(unit.networkInfo as MediationNetworkInfo).fullName}] Send notice failed: $error"
            )
            // A failed send still moves the flow on, as if a reply had arrived.
            onWin()
        }
    }

    fun sendLossNotice(units: Array<BiddingAd>) {
        val log = StringBuilder("Send Loss notice, clearing price ")
        log.append(ServiceLocator.formatForPrice.format(resultBidPrice)).append(':')
        units.forEach { unit ->
            if (unit != this.unit && unit.isAdCached) {
                log.append(' ').append(unit.network)

                sendNotice(unit)
            }
        }
        if (ServiceLocator.debug) {
            Log.println(Log.VERBOSE, "CAS.AI", "${handler.name}: $log")
        }
    }

    override fun onResult(responseResult: ServiceResult) {
        if (responseResult.error == null) {
            JSONObject()
                .put("error", "${responseResult.value}")
                .put("code", responseResult.code)
        }
        // onWin runs whether or not the result carried an error.
        onWin()
    }
}
