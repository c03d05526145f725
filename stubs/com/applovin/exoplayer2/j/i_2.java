// Stand-in for AppLovin's relocated media library TrackSelectionParameters (com.applovin.exoplayer2.j.i_2): keeps the values its Bundle carries.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public final class i_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    private i_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static i_2 a(Bundle bundle) {
        return new i_2(bundle);
    }
}
