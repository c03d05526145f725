// Stand-in for AppLovin's relocated media library ID3 decoder (com.applovin.exoplayer2.g.e.g_2): which frames to decode.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {}

    /** Frame predicate: (majorVersion, id0..id3). */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** Accepts a frame whose id is made of ID3 frame id characters (A-Z, 0-9). */
    public static boolean d(int majorVersion, int id0, int id1, int id2, int id3) {
        return isIdChar(id0) && isIdChar(id1) && isIdChar(id2) && (majorVersion == 2 || isIdChar(id3));
    }

    private static boolean isIdChar(int c) {
        return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
