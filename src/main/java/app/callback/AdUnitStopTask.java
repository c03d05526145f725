/*
 * Task that, when its a() runs, calls o() on the controller given at construction.
 */
package app.callback;

import com.ironsource.kc;
import com.ironsource.y1_2;

public final class AdUnitStopTask extends kc {
    public final y1_2 controller;

    public AdUnitStopTask(y1_2 controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        this.controller.o();
    }
}
