// Stand-in for the Yandex Mobile Ads SDK's NativeAd: a placeholder native ad bound to the views of a NativeAdViewBinder.
package com.yandex.mobile.ads.nativeads;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.common.ImpressionData;

import standins.Placeholders;

/**
 * bindNativeAd writes the assets into the bound views, draws the creative into the media view,
 * makes the ad view and its asset views report clicks, and reports the impression once the ad
 * view is on a window (on the main Looper).
 */
public final class NativeAd {
    private final String adUnitId;
    private final NativeAdAssets assets;
    private NativeAdEventListener listener;
    private boolean impressed;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.assets = new NativeAdAssets(adUnitId);
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.nativeAdView == null) throw new NativeAdException("NativeAdView is missing");
        text(binder.titleView, assets.getTitle());
        text(binder.bodyView, assets.getBody());
        text(binder.callToActionView, assets.getCallToAction());
        text(binder.domainView, assets.getDomain());
        text(binder.sponsoredView, assets.getSponsored());
        text(binder.ageView, assets.getAge());
        text(binder.priceView, assets.getPrice());
        text(binder.reviewCountView, assets.getReviewCount());
        text(binder.warningView, assets.getWarning());
        int color = Placeholders.color(adUnitId);
        if (binder.iconView != null) binder.iconView.setImageDrawable(new ColorDrawable(color));
        if (binder.feedbackView != null) binder.feedbackView.setImageDrawable(new ColorDrawable(color));
        if (binder.mediaView != null) {
            binder.mediaView.removeAllViews();
            binder.mediaView.addView(Placeholders.view(binder.mediaView.getContext(), adUnitId, 0, 0));
        }
        // Each tap reports clicked and left application; onReturnedToApplication never fires here,
        // while the SDK sends it when the user comes back.
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onAdClicked();
                listener.onLeftApplication();
            }
        };
        for (View v : new View[]{binder.nativeAdView, binder.titleView, binder.bodyView,
                binder.callToActionView, binder.iconView, binder.mediaView}) {
            if (v != null) v.setOnClickListener(click);
        }
        Placeholders.onShown(binder.nativeAdView, this::impression);
    }

    private void impression() {
        if (impressed) return;
        impressed = true;
        if (listener != null) listener.onImpression(ImpressionData.forAdUnit(adUnitId));
    }

    private static void text(View view, String value) {
        if (view instanceof TextView) ((TextView) view).setText(value);
    }
}
