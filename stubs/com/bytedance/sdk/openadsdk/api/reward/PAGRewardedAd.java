// Stand-in for the Pangle SDK's PAGRewardedAd: a placeholder rewarded ad; show() reports shown, then the reward
// and the user's close on the next main-Looper turn.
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
        listener.onAdShowed();
        Placeholders.post(() -> {
            listener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            listener.onAdDismissed();
        });
    }
}
