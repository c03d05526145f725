/*
 * Adapts five ad formats behind one MediationAdBase subclass: Mintegral bidding interstitial and
 * rewarded video, an ad from the Vungle package, and Yandex interstitial and rewarded ads. The
 * constructor fixes unitType. Every lifecycle method (requestAd, onRequestMainThread, isAdCached,
 * showAd, disposeAd) branches on unitType to build, check, show or release the matching SDK object
 * held in handler or ad. The instance registers itself as the listener with all three SDKs and
 * turns their callbacks into the base class's load, show, close, completion and failure reports. A
 * load must finish before a show, because showAd uses only what a load left in handler or ad.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import com.velvovik.adapters.yandex.YandexUtils
import com.velvovik.mediation.MediationAdBase
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.vungle.ads.c1_2
import com.vungle.ads.l3_2
import com.vungle.ads.o0_2
import com.vungle.ads.s0_2
import com.vungle.ads.z0_2
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import errors.ErrorParser

/**
 * One class serves five formats chosen by unitType. The handler and ad fields hold objects whose
 * type depends on unitType, so every use casts them with as? and treats a mismatch as missing.
 */
internal open class MintegralAd : MediationAdBase,
    NewInterstitialListener,
    RewardVideoListener,
    z0_2,
    InterstitialAdEventListener,
    InterstitialAdLoadListener,
    RewardedAdEventListener,
    RewardedAdLoadListener {

    // 0: Mintegral interstitial, 1: Mintegral rewarded, 2: Vungle,
    // 3: Yandex interstitial, 4: Yandex rewarded
    private val unitType: Int
    /**
     * For types 0 and 1 this is the MBridgeIds from the constructor. For type 2 it is the ad
     * markup. For types 3 and 4 it is the loaded ad, set in onAdLoaded.
     */
    private var ad: Any? = null
    /**
     * Holds the loader or handler that a request builds: MBBidNewInterstitialHandler for type 0,
     * MBBidRewardVideoHandler for 1, c1_2 for 2, InterstitialAdLoader for 3 and RewardedAdLoader
     * for 4.
     */
    protected var handler: Any? = null

    /** The ad markup of type 2 (kept in ad). */
    protected val adMarkup: Any? get() = ad

    /**
     * Serves the Mintegral types, because onRequestMainThread reads placementId, unitId and
     * bidToken from the ids kept in ad. Only rewarded (type 1) turns off showing without network.
     */
    constructor(ids: MBridgeIds, unitType: Int) : super(ids.unitId) {
        this.unitType = unitType
        this.ad = ids
        if (unitType == 1) {
            isShowWithoutNetwork = false
        }
    }

    /**
     * Leaves ad null until a Yandex load callback sets it, which suits types 3 and 4 because their
     * request path reads only placementId.
     */
    constructor(unitId: String, unitType: Int) : super(unitId) {
        this.unitType = unitType
        isWaitForPayments = true
        isShowWithoutNetwork = false
    }

    /**
     * Always unitType 2. The markup is kept in ad and passed to load() in requestAd.
     */
    constructor(placementId: String, markup: String?) : super(placementId) {
        unitType = 2
        this.ad = markup
        // Unlike the other constructors, this one leaves isShowWithoutNetwork at the base default.
        isWaitForPayments = true
    }

    /**
     * Type 2 loads at once on the calling thread, using the application context and the markup
     * from ad. Every other type defers to requestMainThread.
     */
    override fun requestAd() {
        when (unitType) {
            0 -> requestMainThread()
            1 -> requestMainThread()
            2 -> {
                handler = c1_2(context.applicationContext, placementId).apply {
                    setAdListener(this@MintegralAd)
                    load(ad as String?)
                }
            }
            3 -> requestMainThread()
            else -> requestMainThread()
        }
    }

    /**
     * Mintegral types bid-load with the token from ids. Yandex types start a loader whose
     * onAdLoaded stores the ad. A unitType other than 0, 1, 3 or 4 builds nothing here.
     */
    override fun onRequestMainThread() {
        when (unitType) {
            0 -> {
                handler = MBBidNewInterstitialHandler(
                    context,
                    (ad as MBridgeIds).placementId,
                    (ad as MBridgeIds).unitId
                ).apply {
                    setInterstitialVideoListener(this@MintegralAd)
                    loadFromBid((ad as MBridgeIds).bidToken)
                }
            }
            1 -> {
                handler = MBBidRewardVideoHandler(
                    context,
                    (ad as MBridgeIds).placementId,
                    (ad as MBridgeIds).unitId
                ).apply {
                    setRewardVideoListener(this@MintegralAd)
                    loadFromBid((ad as MBridgeIds).bidToken)
                }
            }
            3 -> {
                handler = InterstitialAdLoader(context).apply {
                    setAdLoadListener(this@MintegralAd)
                    loadAd(YandexUtils.createRequestConfiguration(placementId))
                }
            }
            4 -> {
                handler = RewardedAdLoader(context).apply {
                    setAdLoadListener(this@MintegralAd)
                    loadAd(YandexUtils.createRequestConfiguration(placementId))
                }
            }
        }
    }

    /**
     * The Mintegral handlers have their listener cleared before they are dropped, so they no
     * longer reference this instance. Types 0 to 2 keep ad because it holds the ids or markup that
     * the next request reads. Types 3 and 4 clear ad because it is the loaded ad.
     */
    override fun disposeAd() {
        when (unitType) {
            0 -> {
                super.disposeAd()
                (handler as? MBBidNewInterstitialHandler)?.setInterstitialVideoListener(null)
                handler = null
            }
            1 -> {
                super.disposeAd()
                (handler as? MBBidRewardVideoHandler)?.setRewardVideoListener(null)
                handler = null
            }
            2 -> {
                super.disposeAd()
                handler = null
            }
            3 -> {
                super.disposeAd()
                ad = null
                handler = null
            }
            else -> {
                super.disposeAd()
                ad = null
                handler = null
            }
        }
    }

    /**
     * True only when the base flag is set and the format's object is present: the handler for
     * types 0 to 2, the loaded ad for types 3 and 4.
     */
    override val isAdCached: Boolean get() {
        return when (unitType) {
            0 -> super.isAdCached &&
                    (handler as? MBBidNewInterstitialHandler) != null
            1 -> super.isAdCached &&
                    (handler as? MBBidRewardVideoHandler) != null
            2 -> super.isAdCached && (handler as? s0_2) != null
            3 -> super.isAdCached && (ad as? InterstitialAd) != null
            else -> super.isAdCached && (ad as? RewardedAd) != null
        }
    }

    /**
     * A missing or mismatched object, or a Mintegral bid that is not ready, ends in
     * onAdNotReadyToShow and no show call.
     */
    override fun showAd(activity: Activity) {
        when (unitType) {
            0 -> {
                val handler = handler as? MBBidNewInterstitialHandler
                if (handler != null && handler.isBidReady) {
                    handler.showFromBid()
                } else {
                    onAdNotReadyToShow()
                }
            }
            1 -> {
                val handler = handler as? MBBidRewardVideoHandler
                if (handler != null && handler.isBidReady) {
                    handler.showFromBid()
                } else {
                    onAdNotReadyToShow()
                }
            }
            2 -> {
                val handler = handler as? s0_2 ?: return onAdNotReadyToShow()
                handler.play(activity)
            }
            3 -> {
                val ad = ad as? InterstitialAd ?: return onAdNotReadyToShow()
                // The event listener is attached just before showing, so the Yandex show callbacks
                // below only start from here.
                ad.setAdEventListener(this)
                ad.show(activity)
            }
            else -> {
                val ad = ad as? RewardedAd ?: return onAdNotReadyToShow()
                ad.setAdEventListener(this)
                ad.show(activity)
            }
        }
    }

    /**
     * These baseAd callbacks serve type 2. The creative id is copied before the load is reported.
     */
    override fun onAdLoaded(baseAd: o0_2) {
        creativeIdentifier = baseAd.creativeId
        onAdLoaded()
    }

    /**
     * For type 2, the impression is the event that reports paid revenue.
     */
    override fun onAdImpression(baseAd: o0_2) {
        onAdRevenuePaid()
    }

    override fun onAdClicked(baseAd: o0_2) {
        onAdClicked()
    }

    override fun onAdStart(baseAd: o0_2) {
        onAdShown()
    }

    override fun onAdEnd(baseAd: o0_2) {
        onAdClosed()
    }

    override fun onAdLeftApplication(baseAd: o0_2) {
    }

    override fun onAdFailedToLoad(baseAd: o0_2, adError: l3_2) {
        com.bumptech.glide.SdkHelpers.reportVungleLoadError(this, adError)
    }

    /**
     * Codes 307, 10015 and 10038 are reported as a plain Error carrying only the message. Any
     * other code passes the error object itself.
     */
    override fun onAdFailedToPlay(baseAd: o0_2, adError: l3_2) {
        when (adError.code) {
            307, 10015, 10038 ->
                onAdFailedToShow(Error(adError.errorMessage))
            else -> onAdFailedToShow(adError)
        }
    }

    override fun onLoadSuccess(ids: MBridgeIds?) {
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
    }

    /**
     * The reason text is parsed into a pair, and its second and first items are passed in that
     * order.
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, reason: String) {
        val error = ErrorParser.parse(reason)
        onAdFailedToLoad(error.second, error.first)
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

    /**
     * A Yandex show failure is reported with only its description, wrapped in an Exception.
     */
    override fun onAdFailedToShow(error: AdError) {
        onAdFailedToShow(Exception(error.description))
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        YandexUtils.reportAdFailure(this, error)
    }

    override fun onAdImpression(data: ImpressionData?) {
        YandexUtils.reportImpression(this, data)
    }

    /**
     * isAdCached and showAd look for the loaded ad in ad, so it is stored there.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        this.ad = ad
        onAdLoaded()
    }

    override fun onAdLoaded(ad: RewardedAd) {
        this.ad = ad
        onAdLoaded()
    }

    /**
     * The interstitial (type 0) load completes here. The creative id stays null if handler is not
     * an MBBidNewInterstitialHandler.
     */
    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        val handler = handler as? MBBidNewInterstitialHandler
        creativeIdentifier = handler?.creativeIdWithUnitId
        onAdLoaded()
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, reason: String) {
        val error = ErrorParser.parse(reason)
        onAdFailedToLoad(error.second, error.first)
    }

    /**
     * Both Mintegral formats close here. For rewarded, onAdCompleted comes before onAdClosed, and
     * only when the view counted as complete.
     */
    override fun onAdClose(ids: MBridgeIds?, reward: RewardInfo) {
        when (unitType) {
            0 -> onAdClosed()
            else -> {
                if (reward.isCompleteView) {
                    onAdCompleted()
                }
                onAdClosed()
            }
        }
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    override fun onVideoAdClicked(ids: MBridgeIds) {
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
    }

    /**
     * The rewarded (type 1) load completes here, mirroring onResourceLoadSuccess for the
     * interstitial.
     */
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        val handler = handler as? MBBidRewardVideoHandler
        creativeIdentifier = handler?.creativeIdWithUnitId
        onAdLoaded()
    }

    override fun onRewarded(reward: Reward) {
        onAdCompleted()
    }

    /**
     * A null message yields an Exception whose message is null.
     */
    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        onAdFailedToShow(Exception(message))
    }
}
