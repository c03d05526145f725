/*
 * Holds the SDK ad of the latest request and reports its SDK events as the mediation ad's events.
 * requestAd must come before showAd: until an ad is held and cached, isAdCached is false and
 * showAd reports that the ad is not ready. disposeAd drops the held ad, so a later request starts
 * from a new one.
 */
package com.velvovik.adapters.chartboost;

import android.app.Activity;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.events.CacheError;
import com.velvovik.mediation.MediationAdBase;

/**
 * A Chartboost ad of one location: createAd builds the SDK ad with this object as its callback,
 * requestAd caches it and showAd shows it once cached.
 */
public abstract class ChartboostAdBase extends MediationAdBase {

    private Ad ad;

    public ChartboostAdBase(String placementId) {
        super(placementId);
    }

    public abstract Ad createAd();

    @Override
    public void requestAd() {
        // Each request builds a new SDK ad and replaces the held one before caching starts.
        Ad current = createAd();
        ad = current;
        current.cache();
    }

    @Override
    public boolean isAdCached() {
        return super.isAdCached() && ad != null && ad.isCached();
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null && ad.isCached()) ad.show();
        else onAdNotReadyToShow();
    }

    @Override
    public void disposeAd() {
        super.disposeAd();
        ad = null;
    }

    /** Cache errors by CacheErrorCodeMap: no connection or network failure 2, no ad 3, disabled 6, else 0. */
    public void onAdLoaded(String location, CacheError error) {
        if (error == null) {
            onAdLoaded();
            return;
        }
        String message = error.getCode().name();
        // The map gives the case for the code's ordinal; the reported message is the code's enum
        // name, and every failure passes -1 as its last argument.
        switch (CacheErrorCodeMap.$SwitchMap$com$chartboost$sdk$events$CacheError$Code[error.getCode().ordinal()]) {
            case 1:
            case 2:
                onAdFailedToLoad(message, 2, -1);
                break;
            case 3:
                onAdFailedToLoad(message, 3, -1);
                break;
            case 4:
                onAdFailedToLoad(message, 6, -1);
                break;
            default:
                onAdFailedToLoad(message, 0, -1);
                break;
        }
    }

    public void onAdShown(String location) {
        onAdShown();
    }

    public void onImpressionRecorded(String location) {
        // A recorded impression is reported as a revenue event with no amount.
        onAdRevenuePaid();
    }

    public void onAdClicked(String location) {
        onAdClicked();
    }

    public void onAdDismiss(String location) {
        onAdClosed();
    }
}
