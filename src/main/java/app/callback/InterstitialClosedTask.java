/*
 * Runnable that forwards an interstitial close to the holder's listener in b, then logs the
 * callback through v6_2.b.
 */
package app.callback;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.v6_2;

public final class InterstitialClosedTask implements Runnable {
    public final v6_2 holder;

    public InterstitialClosedTask(v6_2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        v6_2 interstitialListenerHolder = this.holder;
        InterstitialListener interstitialListener = interstitialListenerHolder.b;
        // With no listener set, run does nothing at all, and the log line is skipped too.
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdClosed();
            v6_2.b(interstitialListenerHolder, "onInterstitialAdClosed()");
        }
    }
}
