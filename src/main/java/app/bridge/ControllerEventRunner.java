/*
 * Runnable that calls a with the stored ad info on the manager's c listener. The listener is read
 * at run time, and a null listener makes the run a no-op.
 */
package app.bridge;

import com.ironsource.t3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

public final class ControllerEventRunner implements Runnable {
    public final e_2 manager;
    public final t3_2 adInfo;

    public ControllerEventRunner(e_2 manager, t3_2 adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    public final void run() {
        l_2 listener = this.manager.c;
        if (listener != null) {
            listener.a(this.adInfo);
        }
    }
}
