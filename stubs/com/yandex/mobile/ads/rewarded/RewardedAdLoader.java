// Stand-in for the Yandex Mobile Ads SDK's RewardedAdLoader: loads a placeholder rewarded ad for an ad unit id.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

import standins.Placeholders;

/** loadAd answers on the main Looper: an ad for a non-empty ad unit id, else INVALID_REQUEST. */
public final class RewardedAdLoader {
    private final Context context;
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        final String unit = configuration.getAdUnitId();
        // Non-empty ids always load here; the SDK may find no ad.
        Placeholders.post(() -> {
            if (listener == null) return;
            if (Placeholders.isEmpty(unit)) {
                listener.onAdFailedToLoad(AdRequestError.emptyAdUnitId());
            } else {
                listener.onAdLoaded(new RewardedAd(unit));
            }
        });
    }
}
