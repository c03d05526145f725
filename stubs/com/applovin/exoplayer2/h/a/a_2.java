// Stand-in for AppLovin's relocated media library AdPlaybackState and its AdGroup (com.applovin.exoplayer2.h.a.a_2):
// each keeps the values its Bundle carries.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public final class a_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    private a_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.h.a.a_2 a(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(bundle);
    }

    public static final class a_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle values;

        private a_3(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static a_3 a(Bundle bundle) {
            return new a_3(bundle);
        }
    }
}
