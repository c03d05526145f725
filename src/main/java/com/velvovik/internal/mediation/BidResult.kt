/*
 * Holds a bid's network and fixed CPM as a request result with status 1 that never allows
 * requesting.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.NetworkInfo

class BidResult(
    info: NetworkInfo,
    override val cpm: Double,
) : AdRequestBase("", info) {

    init {
        statusCode = 1
    }

    override fun isRequestAllowed(): Boolean = false
}
