// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter: the base type of Google's own mediation adapters.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Google's class also implements the banner adapter interface.
 */
public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
