// Stand-in for the Pangle SDK's PAGInterstitialAd: a placeholder fullscreen ad; show() reports shown, then the
// user's close on the next main-Looper turn.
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
        listener.onAdShowed();
        Placeholders.post(listener::onAdDismissed);
    }
}
