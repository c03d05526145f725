/*
 * Runnable that passes the stored ad info, map and i3_2 events to a on the manager's c listener.
 * The listener is read at run time, so one changed after posting is the one called; a null
 * listener skips the call.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

import java.util.Map;

public final class MapCallbackRunner implements Runnable {
    public final e_2 manager;
    public final t3_2 adInfo;
    public final Map map;
    public final i3_2 events;

    public MapCallbackRunner(e_2 manager, t3_2 adInfo, Map map, i3_2 events) {
        this.manager = manager;
        this.adInfo = adInfo;
        this.map = map;
        this.events = events;
    }

    public final void run() {
        l_2 listener = this.manager.c;
        if (listener != null) {
            listener.a(this.adInfo, this.map, this.events);
        }
    }
}
