// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd: a loaded interstitial shown once as a full-screen placeholder dialog.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import standins.Placeholders;

/** show: shown and impression when up, clicked on a tap, dismissed on close; else failed to show. */
public final class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            if (listener != null) listener.onAdFailedToShow(new AdError("Ad has already been shown"));
            return;
        }
        Object screen = Placeholders.showScreen(activity, adUnitId, () -> {
            if (listener != null) {
                listener.onAdShown();
                listener.onAdImpression(ImpressionData.forAdUnit(adUnitId));
            }
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
        if (screen == null) {
            if (listener != null) listener.onAdFailedToShow(new AdError("Activity is not available"));
            return;
        }
        shown = true;
    }
}
