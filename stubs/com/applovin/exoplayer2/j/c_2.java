// Stand-in for AppLovin's relocated media library DefaultTrackSelector (com.applovin.exoplayer2.j.c_2): its Parameters
// (c_3) and SelectionOverride (e_2), each keeping the values its Bundle carries.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public final class c_2 {
    private c_2() {}

    public static final class c_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle values;

        private c_3(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static c_3 b(Bundle bundle) {
            return new c_3(bundle);
        }
    }

    public static final class e_2 implements com.applovin.exoplayer2.g_2 {
        public final Bundle values;

        private e_2(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static e_2 a(Bundle bundle) {
            return new e_2(bundle);
        }
    }
}
