/*
 * Runnable that calls onInterstitialAdClosed on the listeners' b field, with no null check.
 */
package app.callback;

import com.ironsource.w9_2;

public final class InterstitialClosedCallback implements Runnable {
    public final w9_2 listeners;

    public InterstitialClosedCallback(w9_2 listeners) {
        this.listeners = listeners;
    }

    @Override
    public void run() {
        this.listeners.b.onInterstitialAdClosed();
    }
}
