// Stand-in for the Pangle SDK's PAGClientBidding: the win/loss notices sent back to a bid ad.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double auctionBidToWin);

    void loss(Double auctionPrice, String lossReason, String winBidder);
}
