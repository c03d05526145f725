/*
 * Task that keeps an activity and a placement until its a() runs, then passes both to the
 * manager's L.
 */
package app.callback;

import android.app.Activity;

import com.ironsource.kc;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.t1_2;

public final class PlacementShowTask extends kc {
    public final t1_2 manager;
    public final Activity activity;
    public final Placement placement;

    public PlacementShowTask(t1_2 manager, Activity activity, Placement placement) {
        this.manager = manager;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void a() {
        this.manager.L(this.activity, this.placement);
    }
}
