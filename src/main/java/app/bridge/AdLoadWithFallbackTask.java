/*
 * Runnable matching AdLoadTask except that the listener is an i3_2, which selects a different a
 * overload on the l_2 read from manager.c at run time. With a null delegate the task ends silently
 * and the listener receives nothing.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.t3_2;

public final class AdLoadWithFallbackTask implements Runnable {
    public final com.ironsource.sdk.controller.e_2 manager;
    public final String key;
    public final String value;
    public final t3_2 adData;
    public final i3_2 listener;

    public AdLoadWithFallbackTask(com.ironsource.sdk.controller.e_2 manager, String key, String value, t3_2 adData, i3_2 listener) {
        this.manager = manager;
        this.key = key;
        this.value = value;
        this.adData = adData;
        this.listener = listener;
    }

    @Override public void run() {
        com.ironsource.sdk.controller.l_2 delegate = this.manager.c;
        if (delegate != null) {
            delegate.a(this.key, this.value, this.adData, this.listener);
        }
    }
}
