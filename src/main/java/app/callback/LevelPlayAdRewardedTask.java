/*
 * Runnable that delivers onAdRewarded with a placement and ad info to the rewarded video listener
 * in the holder's c field, then logs both. LevelPlayAdRewardedCallback does the same through field
 * d.
 */
package app.callback;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.wb;

import json.util.JsonUtils;

public final class LevelPlayAdRewardedTask implements Runnable {
    public final wb holder;
    public final Placement placement;
    public final AdInfo adInfo;

    public LevelPlayAdRewardedTask(wb holder, Placement placement, AdInfo adInfo) {
        this.holder = holder;
        this.placement = placement;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        wb rewardedVideoListenerHolder = this.holder;
        LevelPlayRewardedVideoBaseListener levelPlayRewardedVideoBaseListener = rewardedVideoListenerHolder.c;
        if (levelPlayRewardedVideoBaseListener != null) {
            AdInfo adInfo = this.adInfo;
            // A null adInfo passed at construction is replaced by the holder's a. The placement is
            // passed on as given.
            if (adInfo == null) {
                adInfo = rewardedVideoListenerHolder.a;
            }
            Placement placement = this.placement;
            levelPlayRewardedVideoBaseListener.onAdRewarded(placement, adInfo);
            StringBuilder sb = new StringBuilder("onAdRewarded() placement = ");
            // The placement is appended with its toString; a null placement shows as "null" in the
            // log.
            sb.append(placement);
            sb.append(", adInfo = ");
            JsonUtils.logAdInfo(sb, adInfo, IronLog.CALLBACK);
        }
    }
}
