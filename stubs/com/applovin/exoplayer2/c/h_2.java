// Stand-in for AppLovin's relocated media library DecoderReuseEvaluation (com.applovin.exoplayer2.c.h_2).
package com.applovin.exoplayer2.c;

public final class h_2 {
    public final String decoderName;
    public final int result;

    public h_2(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
