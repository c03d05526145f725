/*
 * Runnable that passes the stored JSON params and i3_2 events to a on the manager's c listener.
 * The listener is read when run, not when built, so one set or cleared in between is honoured; a
 * null listener skips the call.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

import org.json.JSONObject;

public final class ControllerJsonCallRunner implements Runnable {
    public final e_2 manager;
    public final JSONObject params;
    public final i3_2 events;

    public ControllerJsonCallRunner(e_2 manager, JSONObject params, i3_2 events) {
        this.manager = manager;
        this.params = params;
        this.events = events;
    }

    public final void run() {
        l_2 listener = this.manager.c;
        if (listener != null) {
            listener.a(this.params, this.events);
        }
    }
}
