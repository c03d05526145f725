package com.velvovik.mediation.bidding

import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.NetworkInfo
import com.velvovik.sdk.base.CancelableTask

/**
 * One bidding unit of a network: it bids through [onBid], and the winner's content is loaded as
 * [ad]. The bid price is the unit's cpm.
 */
abstract class BiddingAd(
    placementId: String,
    val format: Int,
    networkInfo: NetworkInfo
) : AdRequestBase(placementId, networkInfo), LoadListener {

    final override var cpm = 0.0

    var bidPrice: Double
        get() = cpm
        set(value) {
            cpm = value
        }

    /** The content created for the winning bid. */
    var ad: MediationAdBase? = null

    /** The loaded content that waits to be shown. */
    var linkedAd: MediationAdBase? = null

    var requestId = ""

    @Volatile
    var waitForPayments = false

    var expireTime = 0L
    var expireTask: CancelableTask? = null

    /** A received bid (status 3) that has not expired. */
    open val isAdCached: Boolean
        get() = statusCode == 3

    abstract fun onBid(request: BidRequest)

    fun log(message: String) {
        if (com.velvovik.internal.services.ServiceLocator.debugMode) {
            android.util.Log.println(android.util.Log.DEBUG, "CAS.AI", "Bidding [$network] $message")
        }
    }

    abstract fun createAd(): MediationAdBase

    /** Loads the winner's content; its result goes to [listener]. */
    open fun loadAd(ad: MediationAdBase, listener: LoadListener) {
        this.ad = ad
        linkedAd = ad
        ad.loadListener = listener
        (listener as? MediationManager)?.let { ad.initManager(it, cpm, networkInfo) }
        ad.beginRequest()
    }

    /** Sends the win or loss notice; by default the result is reported at once. */
    open fun sendNotice(notice: BiddingNotice) {
        notice.onResult(com.velvovik.internal.services.ServiceResult(0, null, null))
    }

    /** The shown content is no longer this unit's; the next win creates a new one. */
    open fun prepareForShow() {
        ad = null
        expireTask?.cancel()
        expireTask = null
        setErrorDelay("", 0, 0)
    }

    fun setState(status: Int) {
        statusCode = status
    }

    /** The bid arrived with [price] (cpm). */
    fun onBidSuccess(price: Double) {
        cpm = price
        onRequestSuccessInternal()
    }

    private fun onRequestSuccessInternal() {
        error = ""
        statusCode = 3
        (manager as? com.velvovik.internal.bidding.BidManager)?.onBidResponse(this)
    }

    /** The bid failed; the unit waits for [delay] ms (negative: the growing penalty). */
    fun onBidFailed(message: String, errorType: Int, delay: Int) {
        onRequestFailed(message, errorType, delay)
        (manager as? com.velvovik.internal.bidding.BidManager)?.onBidResponse(this)
    }

    override fun onAdLoaded(mediation: MediationAdBase) {
        linkedAd = mediation
        (manager as? LoadListener)?.onAdLoaded(mediation)
    }

    override fun onAdFailed(mediation: MediationAdBase) {
        linkedAd = null
        (manager as? LoadListener)?.onAdFailed(mediation)
    }
}
