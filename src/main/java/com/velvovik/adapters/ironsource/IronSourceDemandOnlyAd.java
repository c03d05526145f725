/*
 * Drives an ironSource demand-only interstitial or rewarded video for one instance id, chosen by
 * adType. requestAd registers the ad with the matching shared listener. It then either reports an
 * ad the SDK already holds as ready at once, or installs that listener and starts a load. The
 * listener later calls back into this ad by instance id. showAd shows only an ad the SDK reports
 * ready, and disposeAd removes the ad from that listener's map.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;

import com.velvovik.mediation.MediationAdBase;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.IronSource;

import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceDemandOnlyAd extends MediationAdBase {

    // 0: interstitial, otherwise rewarded video
    public final int adType;

    /**
     * adType is fixed here, and any value other than 0 takes the rewarded video path in all three
     * methods.
     */
    public IronSourceDemandOnlyAd(String instanceId, int adType) {
        super(instanceId);
        this.adType = adType;
        setShowWithoutNetwork(false);
    }

    @Override
    public final void requestAd() {
        switch (adType) {
            case 0:
                IronSourceInterstitialListener interstitialListener = IronSourceInterstitialListener.instance;
                // When register returns false, no load starts and no callback is reported from
                // here.
                if (interstitialListener.register(this)) {
                    // If the SDK already holds a ready interstitial for this instance, the ad is
                    // marked loaded without a new load request.
                    if (IronSource.isISDemandOnlyInterstitialReady(getPlacementId())) {
                        onAdLoaded();
                    } else {
                        // The listener is installed before each load so the shared listener
                        // receives the result and routes it by instance id.
                        IronSource.setISDemandOnlyInterstitialListener(interstitialListener);
                        IronSource.loadISDemandOnlyInterstitial(findActivity(), getPlacementId());
                    }
                }
            break;

            default:
                IronSourceRewardedVideoListener rewardedListener = IronSourceRewardedVideoListener.instance;
                if (rewardedListener.register(this)) {
                    if (IronSource.isISDemandOnlyRewardedVideoAvailable(getPlacementId())) {
                        onAdLoaded();
                    } else {
                        IronSource.setISDemandOnlyRewardedVideoListener(rewardedListener);
                        IronSource.loadISDemandOnlyRewardedVideo(findActivity(), getPlacementId());
                    }
                }
            break;
        }
    }

    @Override
    public final void showAd(Activity activity) {
        switch (adType) {
            case 0:
                if (IronSource.isISDemandOnlyInterstitialReady(getPlacementId())) {
                    // The SDK is handed the activity passed in before showing. The listener is
                    // installed again so open, close and click events reach the shared listener.
                    ContextProvider.getInstance().updateActivity(activity);
                    IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialListener.instance);
                    IronSource.showISDemandOnlyInterstitial(getPlacementId());
                } else {
                    // When nothing is ready, the base is told and no show call is made.
                    onAdNotReadyToShow();
                }
            break;

            default:
                if (IronSource.isISDemandOnlyRewardedVideoAvailable(getPlacementId())) {
                    ContextProvider.getInstance().updateActivity(activity);
                    IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedVideoListener.instance);
                    IronSource.showISDemandOnlyRewardedVideo(getPlacementId());
                } else {
                    onAdNotReadyToShow();
                }
            break;
        }
    }

    @Override
    public final void disposeAd() {
        switch (adType) {
            case 0:
                // ConcurrentHashMap.remove(key, value) drops the entry only if it still maps to
                // this ad, so another ad registered under the same instance id is kept.
                super.disposeAd();
                ((ConcurrentHashMap) IronSourceInterstitialListener.instance.ads).remove(getPlacementId(), this);
            break;

            default:
                super.disposeAd();
                ((ConcurrentHashMap) IronSourceRewardedVideoListener.instance.ads).remove(getPlacementId(), this);
            break;
        }
    }
}
