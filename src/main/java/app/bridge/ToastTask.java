/*
 * Runnable that shows a long toast built from title and message, using the Context from
 * controller.q(). It does so only when controller.r() equals f7_2.d_2.MODE_3.a(), and in any other
 * mode it does nothing.
 */
package app.bridge;

import android.widget.Toast;

import com.ironsource.f7_2;

public final class ToastTask implements Runnable {
    public final com.ironsource.sdk.controller.v_2 controller;
    public final String title;
    public final String message;

    public ToastTask(com.ironsource.sdk.controller.v_2 controller, String title, String message) {
        this.controller = controller;
        this.title = title;
        this.message = message;
    }

    @Override public void run() {
        com.ironsource.sdk.controller.v_2 controller = this.controller;
        if (controller.r() == f7_2.d_2.MODE_3.a()) {
            // The text reads "title : message".
            Toast.makeText(controller.q(), this.title + " : " + this.message, Toast.LENGTH_LONG).show();
        }
    }
}
