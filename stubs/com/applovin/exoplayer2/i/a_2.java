// Stand-in for AppLovin's relocated media library Cue (com.applovin.exoplayer2.i.a_2): keeps the values its Bundle carries.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

public final class a_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    private a_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.i.a_2 a(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}
