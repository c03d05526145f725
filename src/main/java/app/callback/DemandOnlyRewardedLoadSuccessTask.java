/*
 * Runnable that reports a successful demand-only rewarded video load for one instance: it logs
 * through the callbacks holder, then calls the listener's onRewardedVideoAdLoadSuccess with the
 * instance id.
 */
package app.callback;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.q6_2;
import com.ironsource.t6_2;

public final class DemandOnlyRewardedLoadSuccessTask implements Runnable {
    public final t6_2 callbacks;
    public final String instanceId;
    public final ISDemandOnlyRewardedVideoListener listener;

    public DemandOnlyRewardedLoadSuccessTask(t6_2 callbacks, String instanceId, ISDemandOnlyRewardedVideoListener listener) {
        this.callbacks = callbacks;
        this.instanceId = instanceId;
        this.listener = listener;
    }

    @Override
    public void run() {
        q6_2.a_2 demandOnlyRewardedHolder = this.callbacks;
        String instanceId = this.instanceId;
        // The log comes first, so it is written even if the listener throws; listener must be
        // non-null because it is not checked.
        demandOnlyRewardedHolder.a(instanceId, "onRewardedVideoAdLoadSuccess()");
        this.listener.onRewardedVideoAdLoadSuccess(instanceId);
    }
}
