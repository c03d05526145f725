// Stand-in for an InMobi SDK ad unit (R8 name controllers.a_2): its context, current ad and ad data.
package com.inmobi.ads.controllers;

import android.content.Context;
import com.inmobi.media.vc;
import org.json.JSONObject;

public class a_2 {
    public Context context;
    public vc ad;
    public JSONObject adData;

    /** The log tag of ad units. */
    public static String k() {
        return "AdUnit";
    }

    public static void a(a_2 unit, vc ad) {
        unit.ad = ad;
    }

    public static void a(Context context, a_2 unit) {
        unit.context = context;
    }

    public static void a(a_2 unit, JSONObject data) {
        unit.adData = data;
    }
}
