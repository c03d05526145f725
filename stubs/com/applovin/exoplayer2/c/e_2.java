// Stand-in for AppLovin's relocated media library DecoderCounters (com.applovin.exoplayer2.c.e_2):
// he() makes the counters current before they are read; this stand-in counts those calls.
package com.applovin.exoplayer2.c;

public final class e_2 {
    public int updates;

    public synchronized void he() {
        updates++;
    }
}
