package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.PangleAd;

/** A Pangle agent that keeps its loaded ad (the bid client reads the ad's bid). */
public interface PangleAdHolder {
    /**
     * The stored ad, or null when none is set.
     */
    PangleAd getPangleAd();

    void setPangleAd(PangleAd ad);
}
