/*
 * Runnable that reports a demand-only rewarded video load failure for one instance: it first logs
 * the error message through the callbacks holder, then notifies the listener with the same
 * instance id and error.
 */
package app.callback;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.q6_2;
import com.ironsource.t6_2;

public final class DemandOnlyRewardedLoadFailedTask implements Runnable {
    /**
     * The field's type t6_2 is assignable to q6_2.a_2, which is the type run() uses for it.
     */
    public final t6_2 callbacks;
    public final String instanceId;
    public final IronSourceError error;
    public final ISDemandOnlyRewardedVideoListener listener;

    public DemandOnlyRewardedLoadFailedTask(t6_2 callbacks, String instanceId, IronSourceError error, ISDemandOnlyRewardedVideoListener listener) {
        this.callbacks = callbacks;
        this.instanceId = instanceId;
        this.error = error;
        this.listener = listener;
    }

    @Override
    public void run() {
        // error must be non-null, because getErrorMessage is called on it without a check.
        IronSourceError ironSourceError = this.error;
        String errorMessage = ironSourceError.getErrorMessage();
        q6_2.a_2 demandOnlyRewardedHolder = this.callbacks;
        String instanceId = this.instanceId;
        // The log entry is written before the listener runs, so it is recorded even if the
        // listener throws.
        demandOnlyRewardedHolder.a(instanceId, "onRewardedVideoAdLoadFailed() error = " + errorMessage);
        this.listener.onRewardedVideoAdLoadFailed(instanceId, ironSourceError);
    }
}
