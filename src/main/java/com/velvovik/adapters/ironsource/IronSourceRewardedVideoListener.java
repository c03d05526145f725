/*
 * Receives ironSource demand-only rewarded video events and forwards each one to the ad registered
 * under the event's instance id in the inherited ads map. Load success, opened, rewarded and
 * clicked only read the map. The closed event removes the entry, so later events for that id are
 * ignored unless an ad is registered again.
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.mediation.MediationAdBase;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;

import helpers.AdapterHelpers;
import registry.AdRegistry;

public final class IronSourceRewardedVideoListener extends AdRegistry implements ISDemandOnlyRewardedVideoListener {

    public static final IronSourceRewardedVideoListener instance = new IronSourceRewardedVideoListener(5);

    public IronSourceRewardedVideoListener(int type) {
        super(type);
    }

    @Override
    public final void onRewardedVideoAdLoadSuccess(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdLoaded();
        }
    }

    @Override
    public final void onRewardedVideoAdOpened(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdShown();
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(String instanceId) {
        // The removal goes through AdapterHelpers.synchronize on the map. The ad is closed only if
        // an entry was present, so a repeated close for the same id does nothing.
        MediationAdBase ad = (MediationAdBase) AdapterHelpers.synchronize(ads).remove(instanceId);
        if (ad != null) {
            ad.onAdClosed();
        }
    }

    @Override
    public final void onRewardedVideoAdRewarded(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            // The reward event reaches the ad as completion. It must arrive before the close
            // event, which unregisters the ad.
            ad.onAdCompleted();
        }
    }

    @Override
    public final void onRewardedVideoAdClicked(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdClicked();
        }
    }
}
