/*
 * Shared base for LevelPlay interstitial and rewarded adapters that maps the SDK's listener
 * callbacks onto the base class's load, show, click, close, failure and completion calls. adInfo
 * and the network and identifier overrides are set by callbacks or by a caller, and all three are
 * cleared on dispose. The impression data listener is added when an ad is shown and removed here
 * on close or show failure, so it stays registered only while an ad is on screen.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAdBase
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener

@Suppress("PropertyName")
internal abstract class LevelPlayFullscreenAdapter(placementId: String)
    : MediationAdBase(placementId), LevelPlayRewardedVideoManualListener,
        LevelPlayInterstitialListener, LevelPlayAdapter, ImpressionDataListener {

    init {
        isWaitForPayments = true
    }

    override var adInfo: AdInfo? = null
        protected set
    override var networkOverride: String? = null
    override var identifierOverride: String? = null

    override val identifier: String
        get() = identifierOverride ?: super.identifier

    override val network: String
        get() = networkOverride ?: "IronSource"

    override fun disposeAd() {
        super.disposeAd()
        adInfo = null
        identifierOverride = null
        networkOverride = null
    }

    /**
     * Every ready callback replaces adInfo and calls onAdLoaded, with no first-load check.
     */
    override fun onAdReady(info: AdInfo?) {
        adInfo = info
        onAdLoaded()
    }

    /**
     * adInfo is refreshed on open, so the shown ad's info replaces the info seen at load.
     */
    override fun onAdOpened(info: AdInfo?) {
        adInfo = info
        onAdShown()
    }

    override fun onAdClicked(info: AdInfo) {
        onAdClicked()
    }

    override fun onAdClosed(info: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        onAdClosed()
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        reportFailure(error)
    }

    override fun onAdShowSucceeded(info: AdInfo?) {

    }

    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        // A null error yields an exception with a null message.
        onAdFailedToShow(Exception(error?.errorMessage))
    }

    override fun onAdRewarded(placement: Placement, info: AdInfo) {
        onAdCompleted()
    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        reportImpression(impressionData)
    }
}
