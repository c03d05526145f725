// Stand-in for the Pangle SDK's PAGNativeAdInteractionListener: a native ad's shown, clicked and dismissed events.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
