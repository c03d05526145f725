// Stand-in for the Vungle (Liftoff) SDK's RewardedAdListener: a rewarded ad's events plus the reward.
package com.vungle.ads;

public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd baseAd);
}
