/*
 * Runnable that, when run, passes its stored key, value and bb_2 listener to the three-argument a
 * of the l_2 held in manager.c. It reads that field at run time and does nothing if it is null
 * then.
 */
package app.bridge;

import com.ironsource.bb_2;

public final class AdEventTask implements Runnable {
    public final com.ironsource.sdk.controller.e_2 manager;
    public final String key;
    public final String value;
    public final bb_2 listener;

    public AdEventTask(com.ironsource.sdk.controller.e_2 manager, String key, String value, bb_2 listener) {
        this.manager = manager;
        this.key = key;
        this.value = value;
        this.listener = listener;
    }

    @Override public void run() {
        com.ironsource.sdk.controller.l_2 delegate = this.manager.c;
        if (delegate != null) {
            delegate.a(this.key, this.value, this.listener);
        }
    }
}
