// Stand-in for an InMobi SDK banner controller (R8 name controllers.b_2): the layout the banner renders into.
package com.inmobi.ads.controllers;

import android.widget.RelativeLayout;

public class b_2 {
    public RelativeLayout container;

    public static void a(b_2 controller, RelativeLayout container) {
        controller.container = container;
    }
}
