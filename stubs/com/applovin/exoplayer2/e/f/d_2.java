// Stand-in for AppLovin's relocated media library MP3 reader (com.applovin.exoplayer2.e.f.d_2): the ID3 frames it needs.
package com.applovin.exoplayer2.e.f;

public final class d_2 {
    private d_2() {}

    /** Accepts comment (COM/COMM) and lookup-table (MLL/MLLT) frames. */
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        boolean v2 = majorVersion == 2;
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (v2 || id3 == 'M'))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (v2 || id3 == 'T'));
    }
}
