// Stand-in for an InMobi SDK ad-unit event listener (R8 name com.inmobi.media.i8_2): collects the ad units it is told about.
package com.inmobi.media;

import com.inmobi.ads.controllers.a_2;
import java.util.ArrayList;
import java.util.List;

public class i8_2 {
    public final List<a_2> units = new ArrayList<>();

    public void onAdUnitEvent(a_2 unit) {
        units.add(unit);
    }
}
