/*
 * Runnable that calls events.a with the fixed type f7_2.e_2.Interstitial, the result of adInfo.h()
 * and the c field of the stored n_2. Both of the last two are read only when the runnable runs.
 */
package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.i3_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.n_2;

public final class InterstitialEventRunner implements Runnable {
    public final n_2 offerwallController;
    public final i3_2 events;
    public final t3_2 adInfo;

    public InterstitialEventRunner(n_2 offerwallController, i3_2 events, t3_2 adInfo) {
        this.offerwallController = offerwallController;
        this.events = events;
        this.adInfo = adInfo;
    }

    public final void run() {
        this.events.a(f7_2.e_2.Interstitial, this.adInfo.h(), this.offerwallController.c);
    }
}
