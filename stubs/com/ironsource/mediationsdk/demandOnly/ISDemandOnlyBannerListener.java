// Stand-in for the ironSource SDK's demand-only banner listener.
package com.ironsource.mediationsdk.demandOnly;

public interface ISDemandOnlyBannerListener {
    void onBannerAdLoaded(String instanceId);
    void onBannerAdShown(String instanceId);
    void onBannerAdClicked(String instanceId);
    void onBannerAdLeftApplication(String instanceId);
}
