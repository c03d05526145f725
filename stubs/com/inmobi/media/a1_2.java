// Stand-in for an InMobi SDK media helper (R8 name com.inmobi.media.a1_2): points a player at an audio source.
package com.inmobi.media;

public final class a1_2 {
    private a1_2() {}

    public static void b(g_2 player, String source) {
        player.source = source;
    }
}
