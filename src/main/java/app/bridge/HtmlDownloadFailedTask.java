/*
 * Runnable that passes a fixed prefix plus the text from error.b() to b on the object held in
 * controller.L.
 */
package app.bridge;

import com.ironsource.g7_2;

public final class HtmlDownloadFailedTask implements Runnable {
    public final com.ironsource.sdk.controller.v_2 controller;
    public final g7_2 error;

    public HtmlDownloadFailedTask(com.ironsource.sdk.controller.v_2 controller, g7_2 error) {
        this.controller = controller;
        this.error = error;
    }

    @Override public void run() {
        this.controller.L.b("controller html - failed to download - " + this.error.b());
    }
}
