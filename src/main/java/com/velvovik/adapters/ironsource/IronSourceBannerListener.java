/*
 * Routes ironSource demand-only banner callbacks to the ad registered under the event's instance
 * id in the inherited ads map. When no ad is registered under that id, the event is ignored. A
 * shared instance is exposed through the static field.
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.mediation.MediationAdBase;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;

import registry.AdRegistry;

public final class IronSourceBannerListener extends AdRegistry implements ISDemandOnlyBannerListener {

    public static final IronSourceBannerListener instance = new IronSourceBannerListener(5);

    public IronSourceBannerListener(int type) {
        super(type);
    }

    @Override
    public final void onBannerAdLoaded(String instanceId) {
        // This only looks the ad up, so the ad stays registered after load and click events.
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdLoaded();
        }
    }

    @Override
    public final void onBannerAdClicked(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            ad.onAdClicked();
        }
    }

    @Override
    public final void onBannerAdLeftApplication(String instanceId) {
    }

    @Override
    public final void onBannerAdShown(String instanceId) {
        MediationAdBase ad = ads.get(instanceId);
        if (ad != null) {
            // The shown event is reported to the ad as paid revenue, not as a show.
            ad.onAdRevenuePaid();
        }
    }
}
