/*
 * Runnable that reports two failures in order to the stored bb_2 listener, first onOWShowFail and
 * then onOfferwallInitFail. Each is given the c field of the stored n_2.
 */
package app.bridge;

import com.ironsource.bb_2;
import com.ironsource.sdk.controller.n_2;

public final class OfferwallFailNotifier implements Runnable {
    public final n_2 offerwallController;
    public final bb_2 listener;

    public OfferwallFailNotifier(n_2 offerwallController, bb_2 listener) {
        this.offerwallController = offerwallController;
        this.listener = listener;
    }

    public final void run() {
        this.listener.onOWShowFail(this.offerwallController.c);
        this.listener.onOfferwallInitFail(this.offerwallController.c);
    }
}
