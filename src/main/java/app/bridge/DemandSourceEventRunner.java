/*
 * Runnable that reads demandSourceName from the stored JSON params when run. It passes that value,
 * with the c field of the stored n_2, to events.b.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.sdk.controller.n_2;

import org.json.JSONObject;

public final class DemandSourceEventRunner implements Runnable {
    public final n_2 offerwallController;
    public final i3_2 events;
    public final JSONObject params;

    public DemandSourceEventRunner(n_2 offerwallController, i3_2 events, JSONObject params) {
        this.offerwallController = offerwallController;
        this.events = events;
        this.params = params;
    }

    public final void run() {
        // optString gives an empty string, not null, when the key is missing.
        this.events.b(this.params.optString("demandSourceName"), this.offerwallController.c);
    }
}
