/*
 * Runnable whose only action is calling a on the v_2 controller with the argument 1.
 */
package app.bridge;

public final class ControllerRetryTask implements Runnable {
    public final com.ironsource.sdk.controller.v_2 controller;

    public ControllerRetryTask(com.ironsource.sdk.controller.v_2 controller) {
        this.controller = controller;
    }

    @Override public void run() { controller.a(1); }
}
