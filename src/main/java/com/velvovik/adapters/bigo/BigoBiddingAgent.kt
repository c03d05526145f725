/*
 * Runs one bid for a placement. It creates a Bigo or Pangle load agent, reads that agent's price
 * when the ad loads, and forwards win or loss notices to that network's SDK. onBid chooses the
 * agent class from the format bits and the native flag, registers it and starts it with this
 * object as load listener. onAdLoaded rejects loads that carry no bid and stores the price.
 * sendNotice maps network names and result codes into each SDK's own values. source selects the
 * same network in all three methods, and currentAd ties them together.
 */
package com.velvovik.adapters.bigo

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.velvovik.adapters.pangle.PangleAdHolder
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.mediation.bidding.BiddingNotice
import com.velvovik.mediation.bidding.BiddingPrice
import com.velvovik.adapters.pangle.PangleBannerAgent
import com.velvovik.adapters.pangle.PangleInterstitialAgent
import com.velvovik.adapters.pangle.PangleRewardedAgent
import com.velvovik.adapters.pangle.PangleNativeAgent
import errors.MediationNotImplementedException
import org.json.JSONObject
import java.util.Locale

/**
 * Bidding unit for Bigo placements when [source] is 0, otherwise for Pangle placements.
 */
internal class BigoBiddingAgent(flags: Int, info: NetworkInfo, placementId: String, private val source: Int)
    : BiddingAd(placementId, flags, info) {

    /**
     * Bit value 8 of flags marks a native request; for example, flags 9 gives true and flags 1
     * gives false.
     */
    private val isNative = (flags and 8) == 8

    override fun sendNotice(notice: BiddingNotice) {
        when (source) {
            0 -> {
                // This is null when there is no current agent, when the agent is not a Bigo
                // provider, when it has no ad, or when the ad carries no bid.
                val bidClient = (currentAd as? BigoAdProvider)?.ad?.bid
                if (bidClient == null) {
                    JSONObject().put("error", "Bid client is null")
                } else {
                    // A few competing network names are rewritten to Bigo's spelling, for example
                    // "Vungle" becomes "Liftoff"; all other names pass through unchanged.
                    val network = when (notice.network) {
                        "AppLovin" -> "Applovin"
                        "Vungle" -> "Liftoff"
                        "IronSource" -> "ironSource"
                        else -> notice.network
                    }
                    // resultCode 0 is a win, reported with the notice's resulting bid price.
                    if (notice.resultCode == 0) {
                        bidClient.notifyWin(notice.resultBidPrice, network)
                    } else if (isLossNoticeAllowed()) {
                        // Loss reasons map as follows: 100 stays 100, 101 to 103 become 101, and
                        // anything else becomes 1. For example, resultCode 102 sends reason 101.
                        val reason = if (notice.resultCode == 100) {
                            100
                        } else if (notice.resultCode in 101..103) {
                            101
                        } else {
                            1
                        }
                        bidClient.notifyLoss(notice.resultBidPrice, network, reason)
                        // The agent is disposed right after a loss is sent. Without a stored bid,
                        // no loss is sent and nothing is disposed.
                        disposeAd()
                    }
                }
                // The base notice handling runs for every notice in this branch, including when
                // there is no bid client.
                super.sendNotice(notice)
            }

            else -> {
                // Only Pangle ads that implement PAGClientBidding can take win or loss calls; any
                // other ad yields null.
                val bidClient = (currentAd as? PangleAdHolder)?.pangleAd as? PAGClientBidding
                if (bidClient == null) {
                    JSONObject().put("error", "Bid client is null")
                } else if (notice.resultCode == 0) {
                    bidClient.win(notice.resultBidPrice)
                } else if (isLossNoticeAllowed()) {
                    // Known networks get Pangle's short codes. Any other name is lowercased with
                    // the English locale, so the device locale cannot change the result; for
                    // example, "Mintegral" becomes "mintegral".
                    val network = when (notice.network) {
                        "AppLovin" -> "applovin"
                        "IronSource" -> "is"
                        "AdMob" -> "admob"
                        "Facebook" -> "fan"
                        else -> notice.network.lowercase(Locale.ENGLISH)
                    }
                    // Codes map as follows: 2 gives "2", 100 gives "100", 102 to 103 give "102",
                    // and everything else gives "1". So resultCode 101 sends "1" here, while the
                    // Bigo branch sends 101.
                    val code = if (notice.resultCode == 2) {
                        "2"
                    } else if (notice.resultCode == 100) {
                        "100"
                    } else if (notice.resultCode in 102..103) {
                        "102"
                    } else {
                        "1"
                    }
                    // Argument order is price, reason code, then network name.
                    bidClient.loss(notice.resultBidPrice, code, network)
                    disposeAd()
                }
                super.sendNotice(notice)
            }
        }
    }

    override fun onAdLoaded(agent: MediationAdBase) {
        when (source) {
            0 -> {
                // Loads from an agent other than the current one are ignored, so they cannot set
                // the price.
                if (this.currentAd == agent) {
                    val ad = (agent as? BigoAdProvider)?.ad
                    if (ad == null) {
                        agent.onAdFailedToLoad("Ad is null", 0)
                        return
                    }
                    val bid = ad.bid
                    if (bid == null) {
                        // A Bigo ad loaded without a bid is failed on the agent with code 6.
                        agent.onAdFailedToLoad("Not bidding placement", 6)
                        return
                    }
                    // The price is stored before updatePrice and super.onAdLoaded, so both see the
                    // new bid.
                    this.bid = BiddingPrice(bid.price)
                    updatePrice()
                    creativeIdentifier = agent.creativeIdentifier
                    super.onAdLoaded(agent)
                }
            }
            else -> {
                if (this.currentAd == agent) {
                    val ad = (agent as? PangleAdHolder)?.pangleAd
                    if (ad == null) {
                        agent.onAdFailedToLoad("Ad id null", 0)
                        return
                    }
                    // Pangle's price comes from mediaExtraInfo. A null or empty map fails the load
                    // with code 6.
                    if (ad.mediaExtraInfo.isNullOrEmpty()) {
                        agent.onAdFailedToLoad("Not bidding placement", 6)
                        return
                    }
                    // A missing or non-numeric price becomes 0.0. For example, a Number 1.5 gives
                    // 1.5, while the String "1.5" gives 0.0.
                    val price = (ad.mediaExtraInfo["price"] as? Number)?.toDouble() ?: 0.0
                    this.bid = BiddingPrice(price)
                    updatePrice()
                    creativeIdentifier = agent.creativeIdentifier
                    super.onAdLoaded(agent)
                }
            }
        }
    }

    override fun onBid(request: BidRequest) {
        // Ad types: 1 banner, 2 interstitial, 4 rewarded
        val agent: MediationAdBase = when (source) {
            // Only the low three bits are used. Format 9 gives 1 (banner), while format 3 gives 3
            // and throws.
            0 -> when (format and 7) {
                1 -> if (isNative) {
                    // Only the native agent needs the flag set here; the Bigo banner, interstitial
                    // and rewarded agents set it in their own init.
                    BigoNativeAgent(placementId).apply { isWaitForPayments = true }
                } else {
                    BigoBannerAgent(placementId)
                }
                2 -> BigoInterstitialAgent(placementId)
                4 -> BigoRewardedAgent(placementId)
                else -> throw MediationNotImplementedException()
            }
            else -> when (format and 7) {
                1 -> if (isNative) {
                    PangleNativeAgent(placementId)
                } else {
                    PangleBannerAgent(placementId)
                }
                2 -> PangleInterstitialAgent(placementId)
                4 -> PangleRewardedAgent(placementId)
                else -> throw MediationNotImplementedException()
            }
        }
        // The agent is registered and given this listener before beginRequest, so its load result
        // reaches this object's onAdLoaded.
        addAd(agent)
        agent.loadListener = this
        agent.beginRequest()
    }

    /** A loss notice goes only to a unit whose bid was received. */
    private fun isLossNoticeAllowed(): Boolean = bid != null

    /**
     * This throws NullPointerException if read while currentAd is null.
     */
    override val ad: MediationAdBase get() = currentAd!!

    /**
     * For Bigo, a current agent and the base check are enough. For Pangle, the agent must also
     * report its own ad as cached.
     */
    override val isAdCached: Boolean get() {
        return when (source) {
            0 -> currentAd != null && super.isAdCached
            else -> super.isAdCached && currentAd?.isAdCached == true
        }
    }
}
