/*
 * Runnable that passes the stored JSON params to a on the manager's c listener. The listener is
 * read at run time, and a null listener makes the run a no-op.
 */
package app.bridge;

import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

import org.json.JSONObject;

public final class ControllerJsonRunner implements Runnable {
    public final e_2 manager;
    public final JSONObject params;

    public ControllerJsonRunner(e_2 manager, JSONObject params) {
        this.manager = manager;
        this.params = params;
    }

    public final void run() {
        l_2 listener = this.manager.c;
        if (listener != null) {
            listener.a(this.params);
        }
    }
}
