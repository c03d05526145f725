/*
 * Runnable that delivers onAdClosed to the LevelPlay interstitial listener in the holder's c
 * field, then logs the ad info. LevelPlayAdClosedCallback does the same through field d.
 */
package app.callback;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.v6_2;

import json.util.JsonUtils;

public final class LevelPlayAdClosedTask implements Runnable {
    public final v6_2 holder;
    public final AdInfo adInfo;

    public LevelPlayAdClosedTask(v6_2 holder, AdInfo adInfo) {
        this.holder = holder;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        v6_2 interstitialListenerHolder = this.holder;
        LevelPlayInterstitialListener levelPlayInterstitialListener = interstitialListenerHolder.c;
        // With c null, run does nothing, including no log.
        if (levelPlayInterstitialListener != null) {
            AdInfo adInfo = this.adInfo;
            // A null adInfo passed at construction is replaced by the holder's a, so the listener
            // and the log see the same fallback value.
            if (adInfo == null) {
                adInfo = interstitialListenerHolder.a;
            }
            levelPlayInterstitialListener.onAdClosed(adInfo);
            StringBuilder sb = new StringBuilder("onAdClosed() adInfo = ");
            JsonUtils.logAdInfo(sb, adInfo, IronLog.CALLBACK);
        }
    }
}
