// Stand-in for AppLovin's relocated media library VideoSize (com.applovin.exoplayer2.m.o_2): keeps the values its Bundle carries.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public final class o_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    private o_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static o_2 a(Bundle bundle) {
        return new o_2(bundle);
    }
}
