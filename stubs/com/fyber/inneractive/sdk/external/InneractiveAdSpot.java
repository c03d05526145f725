// Stand-in for the Fyber Marketplace SDK's InneractiveAdSpot: the ad spot a Fyber callback reports about (only passed through by the SDK core).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    private final String spotId;

    public InneractiveAdSpot(String spotId) {
        this.spotId = spotId;
    }

    public String getLocalUniqueId() {
        return spotId;
    }
}
