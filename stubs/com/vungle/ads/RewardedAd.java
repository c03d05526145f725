// Stand-in for the Vungle (Liftoff) SDK's RewardedAd: a full-screen ad that rewards its user when watched to the end.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends BaseFullscreenAd {
    private String userId;

    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    protected void onCompleted(BaseAdListener listener) {
        if (listener instanceof RewardedAdListener) ((RewardedAdListener) listener).onAdRewarded(this);
    }
}
