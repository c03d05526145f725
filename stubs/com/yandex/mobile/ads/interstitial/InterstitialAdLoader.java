// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdLoader: loads a placeholder interstitial for an ad unit id.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

import standins.Placeholders;

/** loadAd answers on the main Looper: an ad for a non-empty ad unit id, else INVALID_REQUEST. */
public final class InterstitialAdLoader {
    private final Context context;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        final String unit = configuration.getAdUnitId();
        // Non-empty ids always load here; the SDK can return no fill.
        Placeholders.post(() -> {
            if (listener == null) return;
            if (Placeholders.isEmpty(unit)) {
                listener.onAdFailedToLoad(AdRequestError.emptyAdUnitId());
            } else {
                listener.onAdLoaded(new InterstitialAd(unit));
            }
        });
    }
}
