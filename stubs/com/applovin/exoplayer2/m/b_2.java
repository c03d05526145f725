// Stand-in for AppLovin's relocated media library ColorInfo (com.applovin.exoplayer2.m.b_2): keeps the values its Bundle carries.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public final class b_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    private b_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static b_2 a(Bundle bundle) {
        return new b_2(bundle);
    }
}
