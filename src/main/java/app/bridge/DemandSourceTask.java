/*
 * Same as DemandSourceJsonTask, but it takes the name from a raw Map: get returns null for a
 * missing key, so the listener may receive null, and a value that is not a String fails the cast
 * inside run.
 */
package app.bridge;

import com.ironsource.h3_2;

import java.util.Map;

public final class DemandSourceTask implements Runnable {
    public final com.ironsource.sdk.controller.n_2 controller;
    public final h3_2 listener;
    public final Map params;

    public DemandSourceTask(com.ironsource.sdk.controller.n_2 controller, h3_2 listener, Map params) {
        this.controller = controller;
        this.listener = listener;
        this.params = params;
    }

    @Override public void run() {
        String demandSourceName = (String) this.params.get("demandSourceName");
        String message = this.controller.c;
        this.listener.a(demandSourceName, message);
    }
}
