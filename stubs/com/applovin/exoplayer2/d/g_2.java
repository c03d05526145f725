// Stand-in for AppLovin's relocated media library DrmSessionEventListener (com.applovin.exoplayer2.d.g_2): key events.
package com.applovin.exoplayer2.d;

public final class g_2 {
    private g_2() {}

    public interface a_2 {
        void hG();

        void hH();

        void hI();
    }
}
