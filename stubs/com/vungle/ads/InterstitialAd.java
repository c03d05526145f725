// Stand-in for the Vungle (Liftoff) SDK's InterstitialAd: a full-screen interstitial.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd extends BaseFullscreenAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }
}
