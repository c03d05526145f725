/*
 * TimerTask counterpart of CallbackRunnable: each timer firing calls a() on the holder's b field.
 */
package app.callback;

import com.ironsource.e0_2;

import java.util.TimerTask;

public final class CallbackTimerTask extends TimerTask {
    public final e0_2 holder;

    public CallbackTimerTask(e0_2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.b.a();
    }
}
