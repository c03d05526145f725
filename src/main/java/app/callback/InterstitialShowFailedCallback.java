/*
 * Runnable that passes the stored IronSourceError to onInterstitialAdShowFailed on the listeners'
 * b field when it runs.
 */
package app.callback;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.w9_2;

public final class InterstitialShowFailedCallback implements Runnable {
    public final w9_2 listeners;
    public final IronSourceError error;

    public InterstitialShowFailedCallback(w9_2 listeners, IronSourceError error) {
        this.listeners = listeners;
        this.error = error;
    }

    @Override
    public void run() {
        this.listeners.b.onInterstitialAdShowFailed(this.error);
    }
}
