// Stand-in for the AdMob Facebook adapter's FacebookRtbNativeAd: holds the mediation callback its video events go to.
package com.google.ads.mediation.facebook.rtb;

public class FacebookRtbNativeAd {
    /** The part of AdMob's MediationNativeAdCallback this ad reports video completion to. */
    public interface VideoCallback {
        void onVideoComplete();
    }

    public VideoCallback d;

    public FacebookRtbNativeAd(VideoCallback callback) {
        this.d = callback;
    }
}
