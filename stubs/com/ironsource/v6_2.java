// Stand-in for the ironSource SDK's interstitial listener holder: the listeners, the default ad
// info and the callback log.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class v6_2 {
    public AdInfo a;
    public InterstitialListener b;
    public LevelPlayInterstitialListener c;
    public LevelPlayInterstitialListener d;

    public static void b(v6_2 holder, String message) {
        IronLog.CALLBACK.info(message);
    }
}
