// Stand-in for the Yandex Mobile Ads SDK's NativeAdLoader: loads a placeholder native ad for an ad unit id.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

import standins.Placeholders;

/** loadAd answers on the main Looper: an ad for a non-empty ad unit id, else INVALID_REQUEST. */
public final class NativeAdLoader {
    private final Context context;
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * The image-loading flag is ignored here, unlike in the SDK.
     */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        final String unit = configuration.getAdUnitId();
        Placeholders.post(() -> {
            if (listener == null) return;
            if (Placeholders.isEmpty(unit)) {
                listener.onAdFailedToLoad(AdRequestError.emptyAdUnitId());
            } else {
                listener.onAdLoaded(new NativeAd(unit));
            }
        });
    }
}
