/*
 * Runnable that calls onOfferwallOpened on the listeners' c field, with no null check.
 */
package app.callback;

import com.ironsource.w9_2;

public final class OfferwallOpenedTask implements Runnable {
    public final w9_2 listeners;

    public OfferwallOpenedTask(w9_2 listeners) {
        this.listeners = listeners;
    }

    @Override
    public void run() {
        this.listeners.c.onOfferwallOpened();
    }
}
