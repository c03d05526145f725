/*
 * Runnable that calls a() on the holder's b field each time it runs.
 */
package app.callback;

import com.ironsource.e0_2;

public final class CallbackRunnable implements Runnable {
    public final e0_2 holder;

    public CallbackRunnable(e0_2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.b.a();
    }
}
