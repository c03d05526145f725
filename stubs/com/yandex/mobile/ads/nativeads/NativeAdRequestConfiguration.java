// Stand-in for the Yandex Mobile Ads SDK's NativeAdRequestConfiguration: the ad unit id of a native request.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {
    private final String adUnitId;
    /**
     * The stub loader ignores this; in the SDK it decides whether images load with the ad.
     */
    private final boolean shouldLoadImagesAutomatically;

    private NativeAdRequestConfiguration(String adUnitId, boolean shouldLoadImagesAutomatically) {
        this.adUnitId = adUnitId;
        this.shouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean getShouldLoadImagesAutomatically() {
        return shouldLoadImagesAutomatically;
    }

    public static final class Builder {
        private final String adUnitId;
        private boolean shouldLoadImagesAutomatically = true;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean value) {
            shouldLoadImagesAutomatically = value;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId, shouldLoadImagesAutomatically);
        }
    }
}
