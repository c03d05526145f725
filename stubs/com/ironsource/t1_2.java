// Stand-in for the ironSource SDK's ad unit that shows a placement in an activity.
package com.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.model.Placement;

public interface t1_2 {
    void L(Activity activity, Placement placement);
}
