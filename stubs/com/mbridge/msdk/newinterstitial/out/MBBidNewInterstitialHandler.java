// Stand-in for the Mintegral SDK's MBBidNewInterstitialHandler: a bid interstitial loaded from a token and shown as a placeholder screen.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.BidFullscreenAd;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler extends BidFullscreenAd {
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        if (listener == null) return;
        listener.onLoadCampaignSuccess(ids);
        listener.onResourceLoadSuccess(ids);
    }

    @Override
    protected void onLoadFailed(String message) {
        if (listener != null) listener.onResourceLoadFail(ids, message);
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
        if (listener != null) listener.onAdClicked(ids);
    }

    /**
     * Every close here reports the video as complete, unlike the Mintegral SDK, which reports
     * whether the interstitial was actually watched to the end.
     */
    @Override
    protected void onClosed() {
        if (listener == null) return;
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true, "", "0"));
    }
}
