/*
 * Runnable that forwards a reward with its placement to the holder's RewardedVideoListener in b,
 * then logs the call through wb.b.
 */
package app.callback;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.wb;

public final class RewardedVideoRewardTask implements Runnable {
    public final wb holder;
    public final Placement placement;

    public RewardedVideoRewardTask(wb holder, Placement placement) {
        this.holder = holder;
        this.placement = placement;
    }

    @Override
    public void run() {
        wb rewardedVideoListenerHolder = this.holder;
        RewardedVideoListener rewardedVideoListener = rewardedVideoListenerHolder.b;
        // With no listener in b, nothing runs, including the log.
        if (rewardedVideoListener != null) {
            Placement placement = this.placement;
            rewardedVideoListener.onRewardedVideoAdRewarded(placement);
            // The placement is concatenated with its toString, so a null placement logs as
            // "onRewardedVideoAdRewarded(null)".
            wb.b(rewardedVideoListenerHolder, "onRewardedVideoAdRewarded(" + placement + ")");
        }
    }
}
