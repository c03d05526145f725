package app.callback;

import com.ironsource.e0_2;

/**
 * Runnable adapter over the holder: run() invokes a() on its b field.
 */
public final class CallbackRunnable implements Runnable {
    public final e0_2 runnable;

    public CallbackRunnable(e0_2 taskHolder) {
        this.runnable = taskHolder;
    }

    @Override
    public void run() {
        this.runnable.b.a();
    }
}
