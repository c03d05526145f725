/*
 * Runnable that calls a on the h3_2 listener with the demandSourceName from data and the string
 * held in controller.c, which it reads at run time. A missing name arrives as an empty string from
 * optString, not as null.
 */
package app.bridge;

import com.ironsource.h3_2;

import org.json.JSONObject;

public final class DemandSourceJsonTask implements Runnable {
    public final com.ironsource.sdk.controller.n_2 controller;
    public final h3_2 listener;
    public final JSONObject data;

    public DemandSourceJsonTask(com.ironsource.sdk.controller.n_2 controller, h3_2 listener, JSONObject data) {
        this.controller = controller;
        this.listener = listener;
        this.data = data;
    }

    @Override public void run() {
        String demandSourceName = this.data.optString("demandSourceName");
        String message = this.controller.c;
        this.listener.a(demandSourceName, message);
    }
}
