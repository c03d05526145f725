// Stand-in for the ironSource SDK's crash reporter state: two device values read through its
// source, and the latest thread dump.
package com.ironsource;

import android.content.Context;

public class e3_2 {
    public interface DeviceData {
        String p(Context context);
        String a(Context context);
    }

    public static volatile String l;
    public final DeviceData a;
    public String c;
    public String e;

    public e3_2(DeviceData source) {
        this.a = source;
    }
}
