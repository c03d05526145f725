/*
 * Runnable that, when run, passes a fixed load-failure message to b on the L field of the timer's
 * controller.
 */
package app.bridge;

public final class ControllerLoadFailLogger implements Runnable {
    public final ControllerLoadTimer timer;

    public ControllerLoadFailLogger(ControllerLoadTimer timer) {
        this.timer = timer;
    }

    public final void run() {
        this.timer.controller.L.b("controller html - failed to load into web-view");
    }
}
