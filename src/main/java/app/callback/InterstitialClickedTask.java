/*
 * Runnable that calls onInterstitialAdClicked on the listeners' b field, with no null check.
 */
package app.callback;

import com.ironsource.w9_2;

public final class InterstitialClickedTask implements Runnable {
    public final w9_2 listeners;

    public InterstitialClickedTask(w9_2 listeners) {
        this.listeners = listeners;
    }

    @Override
    public void run() {
        this.listeners.b.onInterstitialAdClicked();
    }
}
