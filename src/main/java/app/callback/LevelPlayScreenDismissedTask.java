/*
 * Runnable that delivers onAdScreenDismissed to the LevelPlay banner listener in the holder's d
 * field, then logs the ad info it passed.
 */
package app.callback;

import com.ironsource.k1_2;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import json.util.JsonUtils;

public final class LevelPlayScreenDismissedTask implements Runnable {
    public final k1_2 holder;
    public final AdInfo adInfo;

    public LevelPlayScreenDismissedTask(k1_2 holder, AdInfo adInfo) {
        this.holder = holder;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        k1_2 bannerListenerHolder = this.holder;
        LevelPlayBannerListener levelPlayBannerListener = bannerListenerHolder.d;
        // With no listener set, run does nothing, including no log.
        if (levelPlayBannerListener != null) {
            AdInfo adInfo = this.adInfo;
            // A null adInfo passed at construction falls back to the holder's a for both the
            // listener call and the log.
            if (adInfo == null) {
                adInfo = bannerListenerHolder.a;
            }
            levelPlayBannerListener.onAdScreenDismissed(adInfo);
            StringBuilder sb = new StringBuilder("onAdScreenDismissed() adInfo = ");
            JsonUtils.logAdInfo(sb, adInfo, IronLog.CALLBACK);
        }
    }
}
