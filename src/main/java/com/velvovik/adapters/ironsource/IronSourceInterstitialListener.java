/*
 * Receives ironSource demand-only interstitial events and forwards each one to the ad registered
 * under the event's instance id in the inherited ads map. The ready, opened and clicked events
 * only read the map. The closed event removes the entry, so later events for that id are ignored
 * unless an ad is registered again.
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.mediation.MediationAdBase;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;

import helpers.AdapterHelpers;
import registry.AdRegistry;

public final class IronSourceInterstitialListener extends AdRegistry implements ISDemandOnlyInterstitialListener {

    public static final IronSourceInterstitialListener instance = new IronSourceInterstitialListener(5);

    public IronSourceInterstitialListener(int type) {
        super(type);
    }

    @Override
    public final void onInterstitialAdReady(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdLoaded();
        }
    }

    @Override
    public final void onInterstitialAdOpened(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdShown();
        }
    }

    @Override
    public final void onInterstitialAdClosed(String instanceId) {
        // The removal goes through AdapterHelpers.synchronize on the map. The ad is closed only if
        // an entry was present, so a repeated close for the same id does nothing.
        MediationAdBase ad = (MediationAdBase) AdapterHelpers.synchronize(ads).remove(instanceId);
        if (ad != null) {
            ad.onAdClosed();
        }
    }

    @Override
    public final void onInterstitialAdClicked(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdClicked();
        }
    }
}
