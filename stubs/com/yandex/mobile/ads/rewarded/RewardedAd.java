// Stand-in for the Yandex Mobile Ads SDK's RewardedAd: a loaded rewarded ad shown once as a full-screen placeholder dialog.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import standins.Placeholders;

/**
 * show: shown and impression when up, clicked on a tap, and on close the reward (1) then
 * dismissed; else failed to show.
 */
public final class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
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
            if (listener == null) return;
            // Reward is fixed here; the SDK takes amount and type from the ad unit.
            listener.onRewarded(new Reward(1, "reward"));
            listener.onAdDismissed();
        });
        if (screen == null) {
            if (listener != null) listener.onAdFailedToShow(new AdError("Activity is not available"));
            return;
        }
        shown = true;
    }
}
