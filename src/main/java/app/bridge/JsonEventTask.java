/*
 * Runnable that, when run, reads the l_2 from manager.c and, if it is not null, calls its a
 * overload with the stored JSONObject and j3_2 listener; otherwise it does nothing.
 */
package app.bridge;

import com.ironsource.j3_2;

import org.json.JSONObject;

public final class JsonEventTask implements Runnable {
    public final com.ironsource.sdk.controller.e_2 manager;
    public final JSONObject data;
    public final j3_2 listener;

    public JsonEventTask(com.ironsource.sdk.controller.e_2 manager, JSONObject data, j3_2 listener) {
        this.manager = manager;
        this.data = data;
        this.listener = listener;
    }

    @Override public void run() {
        com.ironsource.sdk.controller.l_2 delegate = this.manager.c;
        if (delegate != null) {
            delegate.a(this.data, this.listener);
        }
    }
}
