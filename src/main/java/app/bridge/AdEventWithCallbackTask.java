/*
 * Runnable that, when run, hands its key and i3_2 listener to the two-argument a of the l_2 read
 * from manager.c at that moment, and skips the call when that field is null.
 */
package app.bridge;

import com.ironsource.i3_2;

public final class AdEventWithCallbackTask implements Runnable {
    public final com.ironsource.sdk.controller.e_2 manager;
    public final String key;
    public final i3_2 listener;

    public AdEventWithCallbackTask(com.ironsource.sdk.controller.e_2 manager, String key, i3_2 listener) {
        this.manager = manager;
        this.key = key;
        this.listener = listener;
    }

    @Override public void run() {
        com.ironsource.sdk.controller.l_2 delegate = this.manager.c;
        if (delegate != null) {
            delegate.a(this.key, this.listener);
        }
    }
}
