// Stand-in for the Pangle SDK's PAGInterstitialAd: a placeholder fullscreen ad; show() puts up the placeholder
// screen: shown once it is up, clicked on a tap, dismissed when it is closed.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import standins.Placeholders;

public class PAGInterstitialAd extends PAGBaseAd {
    private PAGInterstitialAd(String slotId) {
        super(slotId);
    }

    public static void loadAd(String slotId, LoadListener<PAGInterstitialAd> listener) {
        load(slotId, PAGInterstitialAd::new, listener);
    }

    public void show(Activity activity, InteractionListener listener) {
        Placeholders.showScreen(activity, slotId, listener::onAdShowed, listener::onAdClicked, listener::onAdDismissed);
    }
}
