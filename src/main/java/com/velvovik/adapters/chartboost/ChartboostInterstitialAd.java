/*
 * Wraps a Chartboost interstitial for the ad base class by keeping the mediation info alongside
 * the placement id the base stores.
 */
package com.velvovik.adapters.chartboost;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public final class ChartboostInterstitialAd extends ChartboostAdBase implements InterstitialCallback {

    public final Mediation mediation;

    public ChartboostInterstitialAd(String placementId, Mediation mediation) {
        super(placementId);
        this.mediation = mediation;
    }

    @Override
    public final Ad createAd() {
        // Each call builds a new Interstitial. This object is both the source of its placement id
        // and its InterstitialCallback.
        return new Interstitial(getPlacementId(), this, mediation);
    }
}
