// Stand-in for the ironSource SDK's LevelPlay interstitial listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayInterstitialListener {
    void onAdClosed(AdInfo adInfo);
    void onAdShowSucceeded(AdInfo adInfo);
}
