/*
 * One bid round: a random request id, the session at creation time and a price floor. As a
 * TimeoutTask, it times the unit it is sent to. sendBid stores the floor, starts the timeout on
 * the unit, tags the unit with the request id and hands the request to the unit's onBid.
 */
package com.velvovik.internal.bidding

import android.content.Context
import ads.AdSize
import com.velvovik.internal.impl.TimeoutTask
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.services.Session
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.bidding.BiddingAd
import java.lang.ref.WeakReference
import java.util.UUID
import org.json.JSONStringer

class BidRequest(
    val context: Context,
    val adSize: AdSize?
) : TimeoutTask() {
    val requestId: String = UUID.randomUUID().toString()
    val session: Session = ServiceLocator.session

    var price = 0.0
        private set

    @Suppress("NOTHING_TO_INLINE")
    inline fun writeScreenSize(stringer: JSONStringer) {
        val metrics = context.resources.displayMetrics
        stringer.key("w").value(metrics.widthPixels)
        stringer.key("h").value(metrics.heightPixels)
    }

    /**
     * Reading the floor has a side effect: when the price is positive and the target still
     * resolves to a unit, that unit's waitForPayments is set to true.
     */
    var priceFloor: Double
        get() {
            if (price > 0.0) {
                val unit = (target as WeakReference<*>?)?.get() as AdRequestBase?
                if (unit != null) {
                    (unit as BiddingAd).waitForPayments = true
                }
            }
            return price
        }
        private set(value) {
            price = value
        }

    fun sendBid(unit: BiddingAd, price: Double) {
        priceFloor = price
        // Cleared before the bid goes out, so only a later read of priceFloor can set it again.
        unit.waitForPayments = false
        startTimeout(unit)
        unit.requestId = requestId
        unit.onBid(this)
    }
}
