// Stand-in for the Pangle SDK's PangleAd: an ad's extra media info, where a bid's price is kept.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public interface PangleAd {
    Map<String, Object> getMediaExtraInfo();
}
