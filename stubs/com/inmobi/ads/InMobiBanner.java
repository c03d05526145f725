// Stand-in for the InMobi SDK's InMobiBanner: a banner layout that runs the SDK's posted actions on itself.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import z9.a_2;

public class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context) {
        super(context);
    }

    /** Runs an action posted for the banner. */
    public static void a(InMobiBanner banner, a_2 action) {
        action.invoke();
    }
}
