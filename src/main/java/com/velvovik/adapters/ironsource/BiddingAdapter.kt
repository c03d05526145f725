/*
 * Turns a bid request into an IronSource LevelPlay load and turns the loaded ad's reported revenue
 * into a bid price. onBid picks the adapter by format, sets the request price as the waterfall
 * floor for that ad unit, then starts the load. onAdLoaded copies the serving network and instance
 * from the ad info onto the adapter and sets bid and priceAccuracy before passing the ad on to the
 * base class.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.internal.bidding.BidRequest
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingAd
import com.velvovik.mediation.bidding.BiddingPrice
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.WaterfallConfiguration
import errors.MediationNotImplementedException
import kotlin.math.max

@Suppress("JoinDeclarationAndAssignment")
internal class BiddingAdapter(id: String, adType: Int, info: NetworkInfo)
    : BiddingAd(id, adType, info) {

    private var floorPrice: Double = 0.0

    override fun onBid(request: BidRequest) {
        adNetworkName = "IronSource"
        val ad: MediationAdBase
        when (format) {
            1 -> {
                ad = LevelPlayBannerAdapter(placementId)
                ad.isWaitForPayments = true
            }

            2 -> {
                ad = InterstitialRewardedAdapter(placementId, 0)
            }

            4 -> {
                ad = InterstitialRewardedAdapter(placementId, 1)
            }

            else -> throw MediationNotImplementedException()
        }
        addAd(ad)
        ad.loadListener = this
        floorPrice = request.price
        // A floor of 0.0 or below sends an empty waterfall configuration instead of a floor.
        val waterfall: WaterfallConfiguration = if (floorPrice > 0.0) {
            WaterfallConfiguration.builder()
                .setFloor(floorPrice)
                .build()
        } else WaterfallConfiguration.empty()

        val unit = when (format) {
            1 -> IronSource.AD_UNIT.BANNER
            2 -> IronSource.AD_UNIT.INTERSTITIAL
            4 -> IronSource.AD_UNIT.REWARDED_VIDEO
            8 -> IronSource.AD_UNIT.NATIVE_AD
            else -> throw MediationNotImplementedException()
        }
        IronSource.setWaterfallConfiguration(waterfall, unit)
        ad.beginRequest()
    }

    override val isAdCached: Boolean
        get() = super.isAdCached && currentAd?.isAdCached == true

    override val ad: MediationAdBase
        get() = currentAd!!

    override fun onAdLoaded(ad: MediationAdBase) {
        // Callbacks from an ad that is no longer the current one are ignored.
        if (currentAd !== ad) return
        val levelPlayAd = ad as? LevelPlayAdapter
        val info = levelPlayAd?.adInfo
        // Without ad info no price can be derived, so the load is turned into a failure.
        if (levelPlayAd == null || info == null) {
            ad.onAdFailedToLoad("Loaded but ad info is null", 0)
            return
        }
        adNetworkName = info.adNetwork.toNetworkName()
        levelPlayAd.networkOverride = adNetworkName
        levelPlayAd.identifierOverride = info.instanceId

        val revenue = info.revenue
        // Revenue is multiplied by 1000, so 0.0025 becomes a bid of 2.5; accuracy is 1 when
        // precision is "BID" and 0 otherwise.
        bid = if (revenue != null && revenue > 0.0) {
            val precision = info.precision
            priceAccuracy = if (precision == "BID") 1 else 0
            BiddingPrice(revenue * 1000.0)
        } else {
            ad.warning("Loaded with unknown price from ${info.adNetwork} " +
                    "with encrypted CPM ${info.encryptedCPM}")
            priceAccuracy = 2
            // With no usable revenue, accuracy is 2 and the price comes from the per-format
            // network price for one network name, otherwise defaultPrice if positive, otherwise
            // 0.001; max keeps it at or above the floor, so with floor 0.5 an estimate of 0.001
            // bids 0.5.
            val priceCPM = if (adNetworkName == "Facebook") {
                getNetworkPrice(format, "Facebook")
            } else defaultPrice.takeIf { it > 0.0 } ?: 0.001

            BiddingPrice(max(priceCPM, floorPrice))
        }
        updatePrice()
        super.onAdLoaded(ad)
    }

}
