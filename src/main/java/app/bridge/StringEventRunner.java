/*
 * Runnable that passes the stored string and the c field of the stored n_2 to events.c. Unlike
 * AdEventRunner, the string is fixed at construction instead of being taken from adInfo.h().
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.sdk.controller.n_2;

public final class StringEventRunner implements Runnable {
    public final n_2 offerwallController;
    public final i3_2 events;
    public final String value;

    public StringEventRunner(n_2 offerwallController, i3_2 events, String value) {
        this.offerwallController = offerwallController;
        this.events = events;
        this.value = value;
    }

    public final void run() {
        this.events.c(this.value, this.offerwallController.c);
    }
}
