/*
 * Runnable that attaches the h_2 view to the ViewGroup returned by h_2.a for it, and does nothing
 * when that lookup yields null.
 */
package app.bridge;

import android.view.ViewGroup;

public final class AddViewTask implements Runnable {
    public final com.ironsource.sdk.controller.h_2 view;

    public AddViewTask(com.ironsource.sdk.controller.h_2 view) {
        this.view = view;
    }

    @Override public void run() {
        com.ironsource.sdk.controller.h_2 view = this.view;
        ViewGroup displayContainer = com.ironsource.sdk.controller.h_2.a(view);
        if (displayContainer != null) {
            displayContainer.addView(view);
        }
    }
}
