/*
 * Runnable that passes the stored ad info, map and h3_2 callback to a on the manager's c listener.
 * The listener is read at run time, so one changed after posting is the one called; a null
 * listener skips the call.
 */
package app.bridge;

import com.ironsource.h3_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

import java.util.Map;

public final class MapTwoCallbackRunner implements Runnable {
    public final e_2 manager;
    public final t3_2 adInfo;
    public final Map map;
    public final h3_2 callback;

    public MapTwoCallbackRunner(e_2 manager, t3_2 adInfo, Map map, h3_2 callback) {
        this.manager = manager;
        this.adInfo = adInfo;
        this.map = map;
        this.callback = callback;
    }

    public final void run() {
        l_2 listener = this.manager.c;
        if (listener != null) {
            listener.a(this.adInfo, this.map, this.callback);
        }
    }
}
