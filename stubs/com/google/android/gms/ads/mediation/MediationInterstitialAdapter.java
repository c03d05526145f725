// Stand-in for the Google Mobile Ads SDK's MediationInterstitialAdapter: the type of a mediated interstitial adapter.
package com.google.android.gms.ads.mediation;

/**
 * Declares none of the real interface's methods, such as showInterstitial.
 */
public interface MediationInterstitialAdapter {
}
