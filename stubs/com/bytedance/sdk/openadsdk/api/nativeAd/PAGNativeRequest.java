// Stand-in for the Pangle SDK's PAGNativeRequest: a native ad request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
    public PAGNativeRequest() {}
}
