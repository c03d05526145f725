/*
 * Runnable that passes key, value, ad info and the h3_2 callback, in that order, to a on the
 * manager's c listener. The listener is read when run, so one set or cleared after posting is the
 * one used; with none set, the call is dropped.
 */
package app.bridge;

import com.ironsource.h3_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

public final class TwoArgCallbackRunner implements Runnable {
    public final e_2 manager;
    public final String key;
    public final String value;
    public final t3_2 adInfo;
    public final h3_2 callback;

    public TwoArgCallbackRunner(e_2 manager, String key, String value, t3_2 adInfo, h3_2 callback) {
        this.manager = manager;
        this.key = key;
        this.value = value;
        this.adInfo = adInfo;
        this.callback = callback;
    }

    public final void run() {
        l_2 listener = this.manager.c;
        if (listener != null) {
            listener.a(this.key, this.value, this.adInfo, this.callback);
        }
    }
}
