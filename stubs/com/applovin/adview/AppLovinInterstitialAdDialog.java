// Stand-in for the AppLovin SDK's AppLovinInterstitialAdDialog: shows an interstitial as a full-screen placeholder dialog.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import standins.Placeholders;

public final class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    /** Displayed once the screen is up, clicked on a tap, hidden when it closes. */
    public void showAndRender(AppLovinAd ad) {
        Object screen = Placeholders.showScreen(context, ad.getPlaceholderKey(),
                () -> { if (displayListener != null) displayListener.adDisplayed(ad); },
                () -> { if (clickListener != null) clickListener.adClicked(ad); },
                () -> { if (displayListener != null) displayListener.adHidden(ad); });
        if (screen == null) Log.e("AppLovinSdk", "Unable to show ad: no live activity");
    }
}
