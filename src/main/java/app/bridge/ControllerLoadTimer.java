/*
 * Fifty-second countdown with one-second ticks that logs each tick. When it finishes, it either
 * starts the next attempt through the controller's a, or, after attempt 3, hands a
 * ControllerLoadFailLogger to the controller's j.
 */
package app.bridge;

import android.os.CountDownTimer;

import com.ironsource.sdk.controller.v_2;
import com.ironsource.sdk.utils.Logger;

public final class ControllerLoadTimer extends CountDownTimer {
    public final v_2 controller;
    public final int attempt;

    public ControllerLoadTimer(v_2 controller, int attempt) {
        // 50000 ms at 1000 ms intervals gives roughly fifty onTick calls before onFinish.
        super(50000L, 1000L);
        this.controller = controller;
        this.attempt = attempt;
    }

    public final void onTick(long millisUntilFinished) {
        Logger.i(this.controller.d_4, "Loading Controller Timer Tick " + millisUntilFinished);
    }

    public final void onFinish() {
        Logger.i(this.controller.d_4, "Loading Controller Timer Finish");
        // Gives up after the third attempt, otherwise loads again with the next attempt number
        int nextAttempt = this.attempt;
        // Example: a timer built with attempt 1 calls a(2) when it finishes, and one built with
        // attempt 3 posts the failure logger instead.
        if (nextAttempt == 3) {
            this.controller.j(new ControllerLoadFailLogger(this));
            return;
        }
        nextAttempt++;
        this.controller.a(nextAttempt);
    }
}
