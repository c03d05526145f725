// Stand-in for the Chartboost SDK's Interstitial: an interstitial for a location, with its callback and mediation; cached for a non-empty location and shown as a full-screen placeholder on the resumed activity. a(flag, ad) records the flag posted to it.
package com.chartboost.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;

import java.lang.ref.WeakReference;

import standins.Placeholders;

/** Callbacks arrive on the main Looper; show() without a cached ad or a resumed activity does nothing. */
public class Interstitial implements Ad {
    private static WeakReference<Activity> resumed;
    private static boolean tracking;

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
        track();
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
        Activity activity = resumed == null ? null : resumed.get();
        if (!cached || activity == null) return;
        Object screen = Placeholders.showScreen(activity, location, () -> {
            callback.onAdShown(location);
            callback.onImpressionRecorded(location);
        }, () -> callback.onAdClicked(location), () -> callback.onAdDismiss(location));
        if (screen != null) cached = false;
    }

    /** Follows the resumed activity, as the SDK does once started. */
    private static synchronized void track() {
        if (tracking) return;
        tracking = true;
        ((Application) Placeholders.appContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityResumed(Activity activity) { resumed = new WeakReference<>(activity); }
                    @Override public void onActivityPaused(Activity activity) {
                        if (resumed != null && resumed.get() == activity) resumed = null;
                    }
                    @Override public void onActivityCreated(Activity activity, Bundle state) {}
                    @Override public void onActivityStarted(Activity activity) {}
                    @Override public void onActivityStopped(Activity activity) {}
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                    @Override public void onActivityDestroyed(Activity activity) {}
                });
    }
}
