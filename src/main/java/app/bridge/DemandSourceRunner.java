/*
 * Runnable that reads demandSourceName from the stored JSON params when run. It passes that value,
 * with the c field of the stored n_2, to events.d.
 */
package app.bridge;

import com.ironsource.j3_2;
import com.ironsource.sdk.controller.n_2;

import org.json.JSONObject;

public final class DemandSourceRunner implements Runnable {
    public final n_2 offerwallController;
    public final j3_2 events;
    public final JSONObject params;

    public DemandSourceRunner(n_2 offerwallController, j3_2 events, JSONObject params) {
        this.offerwallController = offerwallController;
        this.events = events;
        this.params = params;
    }

    public final void run() {
        // optString gives an empty string, not null, when the key is missing.
        this.events.d(this.params.optString("demandSourceName"), this.offerwallController.c);
    }
}
