// Stand-in for an InMobi SDK ad-unit event bridge (R8 name controllers.a_2$e): hands an ad unit to an event listener.
package com.inmobi.ads.controllers;

import com.inmobi.media.i8_2;

public final class a_2$e {
    private a_2$e() {}

    public static void a(i8_2 listener, a_2 unit) {
        listener.onAdUnitEvent(unit);
    }
}
