// Stand-in for the Mintegral SDK's MBBidRewardVideoHandler: a bid rewarded video loaded from a token and shown as a placeholder screen.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends BidFullscreenAd {
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        if (listener == null) return;
        listener.onLoadSuccess(ids);
        listener.onVideoLoadSuccess(ids);
    }

    @Override
    protected void onLoadFailed(String message) {
        if (listener != null) listener.onVideoLoadFail(ids, message);
    }

    @Override
    protected void onShown() {
        if (listener != null) listener.onAdShow(ids);
    }

    @Override
    protected void onShowFailed(String message) {
        if (listener != null) listener.onShowFail(ids, message);
    }

    @Override
    protected void onClicked() {
        if (listener != null) listener.onVideoAdClicked(ids);
    }

    /** Closing the placeholder counts as watching it to the end: reward 1. */
    @Override
    protected void onClosed() {
        if (listener == null) return;
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true, "reward", "1"));
    }
}
