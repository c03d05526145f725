package com.velvovik.mediation.bidding

import com.bumptech.glide.SdkHelpers
import com.velvovik.internal.bidding.BidManager
import com.velvovik.internal.bidding.BidRequest
import errors.MediationNotImplementedException
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.mediation.AdRequestBase
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.NetworkInfo
import com.velvovik.sdk.base.CancelableTask
import com.velvovik.sdk.base.TaskExecutor

/**
 * One bidding unit of a network: it bids through [onBid], and the winner's content is loaded as
 * [ad]. The bid price is the unit's cpm.
 */
abstract class BiddingAd(
    placementId: String,
    val format: Int,
    networkInfo: NetworkInfo
) : AdRequestBase(placementId, networkInfo), LoadListener {

    /**
     * Final because bidPrice, updatePrice and the bid callbacks all write this one field, which
     * keeps the bid price and the unit's cpm the same value.
     */
    final override var cpm = 0.0

    var bidPrice: Double
        get() = cpm
        set(value) {
            cpm = value
        }

    /** The content created for (or loaded with) the bid. */
    var currentAd: MediationAdBase? = null

    open val ad: MediationAdBase?
        get() = currentAd

    /**
     * Without a manager, the content is kept but initManager is never called for it.
     */
    fun addAd(ad: MediationAdBase) {
        currentAd = ad
        // The content loads for this unit's bid: it takes the unit's manager (size, context) and network.
        manager?.let { ad.initManager(it, -1.0, networkInfo) }
    }

    /** The network that answered the bid (a mediation network may answer for another). */
    var adNetworkName = ""

    /** The bid of the network; updatePrice makes it this unit's price. */
    var bid: BiddingPrice? = null

    /** The loaded content that waits to be shown. */
    var linkedAd: MediationAdBase? = null

    var requestId = ""

    /**
     * Volatile so that a flag set on one thread is seen by the bid flow on another.
     */
    @Volatile
    var waitForPayments = false

    var expireTime = 0L
    var expireTask: CancelableTask? = null

    /** A received bid (status 3) that has not expired. */
    open val isAdCached: Boolean
        get() = statusCode == 3

    /**
     * The result must come back through onBidSuccess or onBidFailed, which hand the unit to the
     * BidManager.
     */
    abstract fun onBid(request: BidRequest)

    fun log(message: String) {
        if (com.velvovik.internal.services.ServiceLocator.debugMode) {
            android.util.Log.println(android.util.Log.DEBUG, "CAS.AI", "Bidding [$network] $message")
        }
    }

    /** The content to load for the winning bid: by default the one loaded with the bid. */
    open fun createAd(): MediationAdBase = ad ?: throw MediationNotImplementedException()

    /**
     * If there is no bid, the current cpm is kept.
     */
    fun updatePrice() {
        bid?.let { cpm = it.price }
    }

    /** The configured floor of [network] for the ad type [format] (0 when none is set). */
    fun getNetworkPrice(format: Int, network: String): Double {
        // With no BidManager, or no manager behind its controller, there is no floor (0).
        val config = ((manager as? BidManager)?.controller?.manager ?: return 0.0).remoteConfig
        // The result is -1 when the network is not configured, and the range check below then
        // returns 0.
        val index = config.networks.indexOfFirst { it.network == network }
        // Only the low three bits choose the floor list. For example, format 9 (9 and 7 = 1) uses
        // the banner floors, while format 6 or 7 gets 0.
        val floors = when (format and 7) {
            1 -> config.bannerFloors
            2 -> config.interFloors
            4 -> config.rewardFloors
            else -> return 0.0
        }
        // This guards against -1 and against a floor list shorter than the network list. A floor
        // of zero or below counts as no floor.
        return if (index in floors.indices && floors[index] > 0f) floors[index].toDouble() else 0.0
    }

    /** The configured floor of this unit's network. */
    val defaultPrice: Double
        get() = getNetworkPrice(format, network)

    /** Readies the winner's content for its load, which the manager's timer begins; its result goes to [listener]. */
    open fun loadAd(ad: MediationAdBase, listener: LoadListener) {
        currentAd = ad
        linkedAd = ad
        // The listener is set before initManager, and it only reaches initManager when it is a
        // MediationManager.
        ad.loadListener = listener
        (listener as? MediationManager)?.let { ad.initManager(it, cpm, networkInfo) }
    }

    /** Sends the win or loss notice; by default the result is reported at once. */
    open fun sendNotice(notice: BiddingNotice) {
        // This is an empty result with code 0, reported synchronously on the caller's thread.
        notice.onResult(com.velvovik.internal.services.ServiceResult(0, null, null))
    }

    /** The shown content is no longer this unit's; the next win creates a new one. */
    open fun prepareForShow() {
        currentAd = null
        // Cancelled so the expiry task cannot act on content that has already been shown.
        expireTask?.cancel()
        expireTask = null
        setErrorDelay("", 0, 0)
    }

    fun setState(status: Int) {
        statusCode = status
    }

    /** The bid arrived with [price] (cpm). */
    fun onBidSuccess(price: Double) {
        // The price and status are set before respond, so the manager reads the final state of the
        // unit.
        cpm = price
        error = ""
        // Status 3 marks a received bid; isAdCached reads it.
        statusCode = 3
        respond()
    }

    /** The bid failed; the unit waits for [delay] ms (negative: the growing penalty). */
    fun onBidFailed(message: String, errorType: Int, delay: Int) {
        onRequestFailed(message, errorType, delay)
        // Reported after onRequestFailed, so the manager sees the failure state.
        respond()
    }

    /** The bid flow runs on the background thread: the response reaches the manager there. */
    private fun respond() {
        // Without a BidManager, the response is not reported to anyone.
        val bidding = manager as? BidManager ?: return
        // Posted to the background, so onBidResponse runs after this call has returned, not inside
        // the network's callback.
        TaskExecutor.postBackground { bidding.onBidResponse(this) }
    }

    override fun onRequestTimeout() {
        super.onRequestTimeout()
        (manager as? BidManager)?.onBidResponse(this)
    }

    /** The content loaded with the bid: the bid (its price set by updatePrice) is received. */
    override fun onAdLoaded(mediation: MediationAdBase) {
        linkedAd = mediation
        // Only a unit that is still waiting for its bid (status 2) turns a load into a bid. A
        // later load only updates linkedAd.
        if (statusCode == 2) onBidSuccess(cpm)
    }

    override fun onAdFailed(mediation: MediationAdBase) {
        linkedAd = null
        // A delay of -1 selects the growing penalty, and the error type is taken from the
        // content's status.
        if (statusCode == 2) onBidFailed(mediation.error, SdkHelpers.errorTypeOfStatus(mediation.statusCode), -1)
    }
}
