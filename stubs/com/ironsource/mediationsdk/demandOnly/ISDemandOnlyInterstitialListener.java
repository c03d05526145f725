// Stand-in for the ironSource SDK's demand-only interstitial listener.
package com.ironsource.mediationsdk.demandOnly;

public interface ISDemandOnlyInterstitialListener {
    void onInterstitialAdReady(String instanceId);
    void onInterstitialAdOpened(String instanceId);
    void onInterstitialAdClosed(String instanceId);
    void onInterstitialAdClicked(String instanceId);
}
