// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener: a mediated interstitial's opened and closed events.
package com.google.android.gms.ads.mediation;

/**
 * Only opened and closed here; the real listener also reports loads, clicks and failures.
 */
public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
