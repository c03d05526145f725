/*
 * Counterpart to ConnectivityStartTask that calls c instead of b on controller.M with the stored
 * Context. A null field is skipped, and any Throwable is caught and printed, so run never throws.
 */
package app.bridge;

import android.content.Context;

import com.ironsource.n2_2;

public final class ConnectivityStopTask implements Runnable {
    public final com.ironsource.sdk.controller.v_2 controller;
    public final Context context;

    public ConnectivityStopTask(com.ironsource.sdk.controller.v_2 controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override public void run() {
        try {
            n2_2 connectivity = this.controller.M;
            if (connectivity != null) {
                connectivity.c(this.context);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
