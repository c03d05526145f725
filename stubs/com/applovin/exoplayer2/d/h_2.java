// Stand-in for AppLovin's relocated media library DrmSessionManager (com.applovin.exoplayer2.d.h_2): its session reference.
package com.applovin.exoplayer2.d;

public final class h_2 {
    private h_2() {}

    public interface a_2 {
        void release();

        /** The empty reference's release: there is nothing to free. */
        static void a() {}
    }
}
