/*
 * Runnable that calls onGetOWCreditsFailed on the stored bb_2 listener. It passes the c field of
 * the stored n_2, read when the runnable runs.
 */
package app.bridge;

import com.ironsource.bb_2;
import com.ironsource.sdk.controller.n_2;

public final class OfferwallCreditsFailNotifier implements Runnable {
    public final n_2 offerwallController;
    public final bb_2 listener;

    public OfferwallCreditsFailNotifier(n_2 offerwallController, bb_2 listener) {
        this.offerwallController = offerwallController;
        this.listener = listener;
    }

    public final void run() {
        this.listener.onGetOWCreditsFailed(this.offerwallController.c);
    }
}
