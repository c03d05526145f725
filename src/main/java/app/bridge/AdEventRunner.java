/*
 * Runnable that, when run, passes the result of adInfo.h() and the c field of the stored n_2 to
 * events.c. All three references are fixed at construction.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.n_2;

public final class AdEventRunner implements Runnable {
    public final n_2 offerwallController;
    public final i3_2 events;
    public final t3_2 adInfo;

    public AdEventRunner(n_2 offerwallController, i3_2 events, t3_2 adInfo) {
        this.offerwallController = offerwallController;
        this.events = events;
        this.adInfo = adInfo;
    }

    public final void run() {
        this.events.c(this.adInfo.h(), this.offerwallController.c);
    }
}
