// Stand-in for the Chartboost SDK's Interstitial: an interstitial for a location, with its callback and mediation; cached for a non-empty location and shown as a full-screen placeholder on the resumed activity (followed by Chartboost). a(flag, ad) records the flag posted to it.
package com.chartboost.sdk.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;

import standins.Placeholders;

/** Callbacks arrive on the main Looper; show() without a cached ad or a resumed activity does nothing. */
public class Interstitial implements Ad {
    private final String location;
    private final InterstitialCallback callback;
    private final Mediation mediation;
    private boolean cached;
    /** The flag posted to it through a(flag, ad). */
    public boolean flag;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
        this.mediation = mediation;
        Chartboost.track();
    }

    public static void a(boolean flag, Interstitial ad) {
        ad.flag = flag;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public void cache() {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(location)) {
                callback.onAdLoaded(location, new CacheError(CacheError.Code.NO_AD_FOUND));
            } else {
                cached = true;
                callback.onAdLoaded(location, null);
            }
        });
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void show() {
        Activity activity = Chartboost.resumedActivity();
        if (!cached || activity == null) return;
        Object screen = Placeholders.showScreen(activity, location, () -> {
            callback.onAdShown(location);
            callback.onImpressionRecorded(location);
        }, () -> callback.onAdClicked(location), () -> callback.onAdDismiss(location));
        if (screen != null) cached = false;
    }
}
