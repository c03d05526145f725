// Stand-in for AppLovin's relocated media library Format (com.applovin.exoplayer2.v_2): a track's id and MIME type.
package com.applovin.exoplayer2;

public final class v_2 {
    public final String id;
    public final String sampleMimeType;

    public v_2(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
