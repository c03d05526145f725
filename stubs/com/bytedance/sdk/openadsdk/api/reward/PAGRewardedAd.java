// Stand-in for the Pangle SDK's PAGRewardedAd: a placeholder rewarded ad; show() puts up the placeholder screen:
// shown once it is up, clicked on a tap, and when it is closed the reward, then dismissed.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import standins.Placeholders;

public class PAGRewardedAd extends PAGBaseAd {
    public interface RewardListener extends InteractionListener {
        void onUserEarnedReward(PAGRewardItem item);
    }

    private PAGRewardedAd(String slotId) {
        super(slotId);
    }

    public static void loadAd(String slotId, LoadListener<PAGRewardedAd> listener) {
        load(slotId, PAGRewardedAd::new, listener);
    }

    public void show(Activity activity, RewardListener listener) {
        Placeholders.showScreen(activity, slotId, listener::onAdShowed, listener::onAdClicked, () -> {
            // Fixed reward of 1; Pangle gives the slot's configured reward.
            listener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            listener.onAdDismissed();
        });
    }
}
