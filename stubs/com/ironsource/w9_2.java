// Stand-in for the ironSource SDK's listener holder for interstitial and offerwall callbacks.
package com.ironsource;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class w9_2 {
    public InterstitialListener b;
    public OfferwallListener c;
}
