// Stand-in for the Pangle SDK's PAGNativeAdData: the text assets of a placeholder native ad, from its slot id.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeAdData {
    private final String slotId;

    PAGNativeAdData(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getDescription() {
        return "Placeholder ad for slot " + slotId;
    }

    public String getButtonText() {
        return "Learn more";
    }
}
