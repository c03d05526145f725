// Stand-in for the InMobi SDK's AdMetaInfo: the creative id and bid of a fetched ad.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeId;
    public final double bid;

    public AdMetaInfo(String creativeId, double bid) {
        this.creativeId = creativeId;
        this.bid = bid;
    }
}
