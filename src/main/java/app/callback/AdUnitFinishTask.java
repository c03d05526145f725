/*
 * Task that, when its a() runs, calls F() on the container given at construction.
 */
package app.callback;

import com.ironsource.kc;
import com.ironsource.o1_2;

public final class AdUnitFinishTask extends kc {
    public final o1_2 container;

    public AdUnitFinishTask(o1_2 container) {
        this.container = container;
    }

    @Override
    public void a() {
        this.container.F();
    }
}
