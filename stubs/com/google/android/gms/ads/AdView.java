// Stand-in for the Google Mobile Ads SDK's AdView: a banner view that shows a plain coloured placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standins.Placeholders;

/**
 * loadAd serves, on the main Looper, a placeholder of the set size for an ad unit id that
 * AdRequest.loadError accepts and tells the listener loaded, then (once on screen and not paused)
 * impression and the paid event; otherwise it tells that error (a missing size:
 * ERROR_CODE_INVALID_REQUEST). A tap reports clicked and opened.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean paused;
    private boolean destroyed;
    private boolean impressionDue;
    private int generation;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // A second call replaces the size here. Google's AdView throws on it.
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        final AdSize size = adSize;
        final int load = ++generation;
        Placeholders.post(() -> {
            if (destroyed || load != generation) return;
            // A missing size fails the load here. Google's AdView throws IllegalStateException
            // when size or ad unit id is unset.
            LoadAdError error = size == null ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "Missing ad size.", AdRequest.ERROR_DOMAIN) : AdRequest.loadError(unit);
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            View creative = Placeholders.view(getContext(), unit, size.getWidth(), size.getHeight());
            creative.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            addView(creative);
            responseInfo = new ResponseInfo(Placeholders.creativeId(unit));
            impressionDue = true;
            if (adListener != null) adListener.onAdLoaded();
            recordImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpression();
    }

    /** The impression of a loaded ad counts once it is on screen and not paused. */
    private void recordImpression() {
        if (!impressionDue || destroyed || paused || !isAttachedToWindow()) return;
        impressionDue = false;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.forImpression(adUnitId));
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        recordImpression();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        adListener = null;
        onPaidEventListener = null;
    }
}
