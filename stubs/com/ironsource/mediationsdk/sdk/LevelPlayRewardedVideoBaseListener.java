// Stand-in for the ironSource SDK's LevelPlay rewarded video listener base.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;

public interface LevelPlayRewardedVideoBaseListener {
    void onAdRewarded(Placement placement, AdInfo adInfo);
}
