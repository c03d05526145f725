// Stand-in for an InMobi SDK native asset (R8 name com.inmobi.media.c8_2): one clickable part of a native ad.
package com.inmobi.media;

public class c8_2 {
    public final String assetId;
    public final String clickUrl;

    public c8_2(String assetId, String clickUrl) {
        this.assetId = assetId;
        this.clickUrl = clickUrl;
    }
}
