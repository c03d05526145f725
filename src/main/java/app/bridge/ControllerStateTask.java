/*
 * Runnable that calls controller.a(1) when run, its body the same as ControllerRetryTask.
 */
package app.bridge;

public final class ControllerStateTask implements Runnable {
    public final com.ironsource.sdk.controller.v_2 controller;

    public ControllerStateTask(com.ironsource.sdk.controller.v_2 controller) {
        this.controller = controller;
    }

    @Override public void run() { controller.a(1); }
}
