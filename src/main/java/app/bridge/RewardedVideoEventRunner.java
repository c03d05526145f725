/*
 * Runnable that calls events.a with the fixed type f7_2.e_2.RewardedVideo, the result of
 * adInfo.h() and the c field of the stored n_2. Both of the last two are read only when the
 * runnable runs.
 */
package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.j3_2;
import com.ironsource.t3_2;
import com.ironsource.sdk.controller.n_2;

public final class RewardedVideoEventRunner implements Runnable {
    public final n_2 offerwallController;
    public final j3_2 events;
    public final t3_2 adInfo;

    public RewardedVideoEventRunner(n_2 offerwallController, j3_2 events, t3_2 adInfo) {
        this.offerwallController = offerwallController;
        this.events = events;
        this.adInfo = adInfo;
    }

    public final void run() {
        this.events.a(f7_2.e_2.RewardedVideo, this.adInfo.h(), this.offerwallController.c);
    }
}
