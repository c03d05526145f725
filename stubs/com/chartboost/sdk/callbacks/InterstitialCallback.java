// Stand-in for the Chartboost SDK's InterstitialCallback: an interstitial's load and show events, by location.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.CacheError;

public interface InterstitialCallback {
    /** The cache finished: error is null when the ad is ready. */
    void onAdLoaded(String location, CacheError error);

    void onAdShown(String location);

    void onImpressionRecorded(String location);

    void onAdClicked(String location);

    void onAdDismiss(String location);
}
