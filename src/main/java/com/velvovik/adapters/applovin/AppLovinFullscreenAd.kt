/*
 * Handles AppLovin fullscreen ads in two modes picked by type. Mode 0 loads an interstitial
 * through the ad service and stores the received AppLovinAd. Any other value creates an
 * AppLovinIncentivizedInterstitial, stores it and preloads it. In both modes this object is the
 * load, display, click and reward listener, and it forwards callbacks to the mediation base as
 * loaded, shown, clicked and closed events. Because the ad field holds a different kind of object
 * per mode, showAd casts it back according to type; disposeAd clears it.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.AppLovinUtils.reportLoadError
import com.velvovik.mediation.MediationAdBase

class AppLovinFullscreenAd(
    creativeType: String,
    val sdk: AppLovinSdk,
    val type: Int
) : MediationAdBase(creativeType), AppLovinAdLoadListener,
    AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdRewardListener {

    /**
     * Holds an AppLovinAd when type is 0 and an AppLovinIncentivizedInterstitial otherwise; null
     * means nothing is loaded yet or the ad was disposed.
     */
    var ad: Any? = null

    override val isAdCached: Boolean
        get() = super.isAdCached && when (type) {
            0 -> ad != null
            else -> ad != null
        }

    override fun requestAd() = when (type) {
        0 -> if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
        else -> {
            // A new incentivized interstitial is created and stored on every request, replacing
            // any earlier one before preload starts.
            val ad = if (placementId.isEmpty()) {
                AppLovinIncentivizedInterstitial.create(sdk)
            } else {
                AppLovinIncentivizedInterstitial.create(placementId, sdk)
            }
            this.ad = ad
            ad.preload(this)
        }
    }

    /**
     * For type 0 the received ad is kept for showAd; for other types item is not stored, and
     * showAd uses the object stored by requestAd.
     */
    override fun adReceived(item: AppLovinAd?) = when (type) {
        0 -> {
            ad = item
            onAdLoaded()
        }
        else -> onAdLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) = when (type) {
        0 -> reportLoadError(errorCode)
        else -> reportLoadError(errorCode)
    }

    override fun adClicked(item: AppLovinAd) = when (type) {
        0 -> onAdClicked()
        else -> onAdClicked()
    }

    override fun adDisplayed(item: AppLovinAd?) = when (type) {
        0 -> onAdShown()
        else -> onAdShown()
    }

    override fun adHidden(item: AppLovinAd?) = when (type) {
        0 -> onAdClosed()
        else -> onAdClosed()
    }

    override fun showAd(activity: Activity) = when (type) {
        0 -> {
            // A new AppLovinInterstitialAd is created for each show, with this object as click and
            // display listener; the stored ad stays set after showing.
            val loaded = ad as AppLovinAd?
            if (loaded == null) {
                onAdNotReadyToShow()
            } else {
                with(AppLovinInterstitialAd.create(sdk, activity)) {
                    setAdClickListener(this@AppLovinFullscreenAd)
                    setAdDisplayListener(this@AppLovinFullscreenAd)
                    showAndRender(loaded)
                }
            }
        }
        else -> {
            // The incentivized ad must also report isAdReadyToDisplay; otherwise the mediation
            // base is told the ad is not ready.
            val loaded = ad as AppLovinIncentivizedInterstitial?
            if (loaded != null && loaded.isAdReadyToDisplay) {
                // This object is passed as reward, display and click listener, and the null
                // argument leaves the video playback listener unset.
                loaded.show(activity, this, null, this, this)
            } else {
                onAdNotReadyToShow()
            }
        }
    }

    override fun validationRequestFailed(item: AppLovinAd?, code: Int) {
        // Not supported
    }

    override fun userOverQuota(item: AppLovinAd?, response: Map<String, String>?) {
        // Not supported
    }

    override fun userRewardRejected(item: AppLovinAd?, response: Map<String, String>?) {
        // Not supported
    }

    override fun disposeAd() = when (type) {
        0 -> {
            // The field is cleared after the base disposal, so isAdCached turns false and the next
            // requestAd starts from nothing.
            super<MediationAdBase>.disposeAd()
            ad = null
        }
        else -> {
            super<MediationAdBase>.disposeAd()
            ad = null
        }
    }
}
