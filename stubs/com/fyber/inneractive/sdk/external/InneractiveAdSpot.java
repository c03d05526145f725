// Stand-in for the Fyber Marketplace SDK's InneractiveAdSpot: the ad spot a Fyber callback reports about (only passed through by the SDK core).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    public InneractiveAdSpot(String spotId) {
    }
}
