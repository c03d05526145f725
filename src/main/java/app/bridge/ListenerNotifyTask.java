/*
 * Runnable that calls b on the i3_2 listener with the name from adData.h() and the string in
 * controller.c, both read when run executes, not at construction.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.t3_2;

public final class ListenerNotifyTask implements Runnable {
    public final com.ironsource.sdk.controller.n_2 controller;
    public final i3_2 listener;
    public final t3_2 adData;

    public ListenerNotifyTask(com.ironsource.sdk.controller.n_2 controller, i3_2 listener, t3_2 adData) {
        this.controller = controller;
        this.listener = listener;
        this.adData = adData;
    }

    @Override public void run() {
        String name = this.adData.h();
        String message = this.controller.c;
        this.listener.b(name, message);
    }
}
