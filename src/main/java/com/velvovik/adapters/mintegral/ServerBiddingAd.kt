package com.velvovik.adapters.mintegral

import android.content.Context
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.sdk.base.TaskExecutor
import org.json.JSONObject
import org.json.JSONStringer
import java.io.IOException
import java.net.HttpURLConnection

/**
 * A bidding unit whose bid comes from the bidding server: the network SDK's buyer token goes with
 * the placement and the floor, and the answer's price and markup ("adm") become the bid. The
 * winner's content is created from [markup] (Mintegral: the bid token; Vungle: the ad markup).
 * The server URL is a setting: the extra "biddingServerUrl" (builder or ServiceLocator.extras) or
 * the manifest meta-data "com.velvovik.ads.BIDDING_URL".
 */
internal abstract class ServerBiddingAd(placementId: String, format: Int, info: NetworkInfo) :
    BiddingAd(placementId, format, info) {

    /** The markup of the received bid. */
    @Volatile
    var markup: String? = null
        /**
         * Written only by answered on a valid bid; the winner's createAd reads it.
         */
        private set

    /** The network SDK's token for the bid request; null or empty before the SDK is started. */
    abstract fun buyerToken(context: Context): String?

    override fun onBid(request: BidRequest) {
        // A new bid replaces the content of the previous one.
        currentAd = null
        markup = null
        // The extra wins over the manifest meta-data; an empty URL counts as unset.
        val url = ServiceLocator.getExtra(URL_SETTING) ?: ServiceLocator.getMetaData(URL_META_DATA)
        // A missing URL or token fails at once with type 6 and sends nothing.
        if (url.isNullOrEmpty()) return onBidFailed("Bidding server URL is not set", 6, -1)
        val token = buyerToken(request.context)
        if (token.isNullOrEmpty()) return onBidFailed("Buyer token is empty", 6, -1)
        // For example
        // {"id":…,"net":…,"tagid":placementId,"format":2,"bidfloor":0.5,"buyeruid":token,"test":false},
        // plus the screen size.
        val body = JSONStringer().`object`()
            .key("id").value(request.requestId)
            .key("net").value(network)
            .key("tagid").value(placementId)
            .key("format").value(format.toLong())
            .key("bidfloor").value(request.priceFloor)
            .key("buyeruid").value(token)
            .key("test").value(ServiceLocator.isTestMode())
        // Must come before endObject, which closes the body.
        request.writeScreenSize(body)
        val json = body.endObject().toString()
        // The request runs in the background; its result arrives through answered.
        TaskExecutor.runInBackground { post(url, json) }
    }

    private fun post(url: String, json: String) {
        val (code, answer) = try {
            ConfigRequest.postJson(url, json)
        } catch (e: IOException) {
            return answered(e.toString(), 2, null, 0.0)
        }
        when (code) {
            HttpURLConnection.HTTP_OK -> {}
            // 204 means no bid (type 3); any other non-200 code is type 0.
            HttpURLConnection.HTTP_NO_CONTENT -> return answered("No bid", 3, null, 0.0)
            else -> return answered("Bidding server answered $code", 0, null, 0.0)
        }
        val bid = try {
            // A missing or non-JSON body ends in the catch as an invalid response.
            JSONObject(answer!!)
        } catch (e: Throwable) {
            return answered("Invalid bid response", 0, null, 0.0)
        }
        val adm = bid.optString("adm")
        val price = bid.optDouble("price", 0.0)
        // A bid needs both markup and a positive price; !(price > 0.0) also rejects NaN.
        if (adm.isEmpty() || !(price > 0.0)) return answered("Invalid bid response", 0, null, 0.0)
        answered("", 0, adm, price)
    }

    /** A late answer (after the timeout or a dispose) is dropped. */
    private fun answered(message: String, errorType: Int, adm: String?, price: Double) {
        // Any status but 2 drops the answer, failures included.
        if (statusCode != 2) return
        if (adm == null) return onBidFailed(message, errorType, -1)
        // Set before onBidSuccess so the markup is there when the winner is created.
        markup = adm
        onBidSuccess(price)
    }

    companion object {
        const val URL_SETTING = "biddingServerUrl"
        const val URL_META_DATA = "com.velvovik.ads.BIDDING_URL"
    }
}
