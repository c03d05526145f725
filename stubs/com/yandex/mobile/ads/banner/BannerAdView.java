// Stand-in for the Yandex Mobile Ads SDK's BannerAdView: a banner view that shows a plain coloured placeholder.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import standins.Placeholders;

/**
 * loadAd answers on the main Looper: a placeholder of the set size for a non-empty ad unit id
 * (loaded, then the impression once the view is attached to a window), else INVALID_REQUEST.
 * A tap reports clicked and left-application.
 */
public final class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean impressionDue;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The request argument is ignored in this stub, while the SDK sends its parameters with the ad
     * request.
     */
    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        final BannerAdSize size = adSize;
        Placeholders.post(() -> {
            if (destroyed) return;
            if (Placeholders.isEmpty(unit)) {
                if (listener != null) listener.onAdFailedToLoad(AdRequestError.emptyAdUnitId());
                return;
            }
            removeAllViews();
            View creative = Placeholders.view(getContext(), unit,
                    size != null ? size.getWidth() : 320, size != null ? size.getHeight() : 50);
            creative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                    listener.onLeftApplication();
                }
            });
            addView(creative);
            impressionDue = true;
            if (listener != null) listener.onAdLoaded();
            if (isAttachedToWindow()) reportImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (!impressionDue || destroyed) return;
        impressionDue = false;
        if (listener != null) listener.onImpression(ImpressionData.forAdUnit(adUnitId));
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
    }
}
