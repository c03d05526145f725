// Stand-in for the Chartboost SDK's Interstitial: an interstitial for a location, with its callback and mediation.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public class Interstitial implements Ad {
    private final String location;
    private final InterstitialCallback callback;
    private final Mediation mediation;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
        this.mediation = mediation;
    }

    public String getLocation() {
        return location;
    }
}
