/*
 * Runnable that calls onOfferwallInitFail on the bb_2 listener, passing the string held in
 * controller.c as read when the task runs.
 */
package app.bridge;

import com.ironsource.bb_2;

public final class OfferwallInitFailTask implements Runnable {
    public final com.ironsource.sdk.controller.n_2 controller;
    public final bb_2 listener;

    public OfferwallInitFailTask(com.ironsource.sdk.controller.n_2 controller, bb_2 listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override public void run() {
        String message = this.controller.c;
        this.listener.onOfferwallInitFail(message);
    }
}
