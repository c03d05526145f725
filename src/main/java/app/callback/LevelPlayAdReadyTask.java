/*
 * Runnable that delivers onAdReady to the rewarded video listener in the holder's d field, then
 * logs the ad info; onAdReady is defined only on the manual listener type.
 */
package app.callback;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.wb;

import json.util.JsonUtils;

public final class LevelPlayAdReadyTask implements Runnable {
    public final wb holder;
    public final AdInfo adInfo;

    public LevelPlayAdReadyTask(wb holder, AdInfo adInfo) {
        this.holder = holder;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        wb rewardedVideoListenerHolder = this.holder;
        LevelPlayRewardedVideoBaseListener levelPlayRewardedVideoBaseListener = rewardedVideoListenerHolder.d;
        if (levelPlayRewardedVideoBaseListener != null) {
            // The cast throws ClassCastException unless d implements
            // LevelPlayRewardedVideoManualListener, so this task needs a listener of the manual
            // kind.
            LevelPlayRewardedVideoManualListener levelPlayRewardedVideoManualListener = (LevelPlayRewardedVideoManualListener) levelPlayRewardedVideoBaseListener;
            AdInfo adInfo = this.adInfo;
            // A null adInfo passed at construction falls back to the holder's a for both the
            // listener call and the log.
            if (adInfo == null) {
                adInfo = rewardedVideoListenerHolder.a;
            }
            levelPlayRewardedVideoManualListener.onAdReady(adInfo);
            StringBuilder sb = new StringBuilder("onAdReady() adInfo = ");
            JsonUtils.logAdInfo(sb, adInfo, IronLog.CALLBACK);
        }
    }
}
