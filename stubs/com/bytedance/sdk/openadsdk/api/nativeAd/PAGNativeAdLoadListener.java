// Stand-in for the Pangle SDK's PAGNativeAdLoadListener: told the loaded native ad or the error.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGNativeAd ad);
}
