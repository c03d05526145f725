// Stand-in for the Google Mobile Ads SDK's AppOpenAd: loads a placeholder app-open ad and shows it as a full-screen dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standins.Placeholders;

/**
 * load answers on the main Looper: an ad for an ad unit id that AdRequest.loadError accepts, else
 * that error. show puts up the placeholder screen once: shown, impression and the
 * paid event when it is up, clicked on a tap, dismissed when it closes.
 */
public final class AppOpenAd {

    /** Told the outcome of {@link #load}. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(Placeholders.creativeId(adUnitId));
    }

    /**
     * The context and request are ignored here, and the outcome rests only on the ad unit id's
     * form; the SDK sends the request to its ad server.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback callback) {
        Placeholders.post(() -> {
            LoadAdError error = AdRequest.loadError(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(
                        FullScreenContentCallback.ERROR_CODE_AD_REUSED,
                        "The ad has already been shown.", AdRequest.ERROR_DOMAIN));
            }
            return;
        }
        Object screen = Placeholders.showScreen(activity, adUnitId, () -> {
            FullScreenContentCallback current = fullScreenContentCallback;
            if (current != null) {
                current.onAdShowedFullScreenContent();
                current.onAdImpression();
            }
            if (onPaidEventListener != null) {
                // The SDK reports the value its ad server gives; this stub derives an estimated
                // USD value from its placeholder price per thousand.
                onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD",
                        Math.round(Placeholders.cpm(adUnitId) * 1000)));
            }
        }, () -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdClicked();
        }, () -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
        if (screen == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(
                        FullScreenContentCallback.ERROR_CODE_APP_NOT_FOREGROUND,
                        "The app is not in the foreground.", AdRequest.ERROR_DOMAIN));
            }
            return;
        }
        shown = true;
    }
}
