/*
 * Task that resets a controller in three ordered steps: a verbose log of u(null), an optional call
 * on the event sink, then passing the controller to b.f.
 */
package app.callback;

import com.ironsource.a0_2;
import com.ironsource.kc;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.y1_2;

public final class AdUnitResetTask extends kc {
    public final y1_2 controller;

    public AdUnitResetTask(y1_2 controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        y1_2 adUnitController = this.controller;
        IronLog.INTERNAL.verbose(adUnitController.u(null));
        a0_2 adUnitEventSink = adUnitController.d;
        // The sink d may be null; then only the log line and the final call run.
        if (adUnitEventSink != null) {
            adUnitEventSink.j.a(adUnitController.C());
        }
        adUnitController.b.f(adUnitController);
    }
}
