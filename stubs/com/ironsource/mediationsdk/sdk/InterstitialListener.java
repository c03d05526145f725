// Stand-in for the ironSource SDK's interstitial listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdClicked();
    void onInterstitialAdClosed();
    void onInterstitialAdShowFailed(IronSourceError error);
}
