// Stand-in for the ironSource SDK's rewarded video listener holder: the listeners, the default ad
// info and the callback log.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class wb {
    public AdInfo a;
    public RewardedVideoListener b;
    public LevelPlayRewardedVideoBaseListener c;
    public LevelPlayRewardedVideoBaseListener d;

    public static void b(wb holder, String message) {
        IronLog.CALLBACK.info(message);
    }
}
