// Stand-in for the AppLovin SDK's AppLovinAdView: a banner view that renders an ad as a plain coloured placeholder.
package com.applovin.adview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import standins.Placeholders;

public final class AppLovinAdView extends FrameLayout {
    private final AppLovinSdk sdk;
    private final AppLovinAdSize size;
    private AppLovinAdClickListener clickListener;
    private AppLovinAd currentAd;
    private boolean paused;
    private boolean destroyed;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    /** Replaces the shown creative with a placeholder of this view's size; a tap reports clicked. */
    public void renderAd(AppLovinAd ad) {
        if (destroyed || ad == null) return;
        currentAd = ad;
        removeAllViews();
        // Only the ad's placeholder key and this view's size are used, unlike the SDK, which
        // renders the ad's own creative content into the view.
        View creative = Placeholders.view(getContext(), ad.getPlaceholderKey(), size.getWidth(), size.getHeight());
        creative.setOnClickListener(v -> {
            if (clickListener != null && !paused) clickListener.adClicked(ad);
        });
        addView(creative);
    }

    public AppLovinAd getCurrentAd() {
        return currentAd;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        clickListener = null;
        currentAd = null;
    }
}
