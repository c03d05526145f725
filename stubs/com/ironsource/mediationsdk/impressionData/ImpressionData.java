// Stand-in for the ironSource SDK's impression data: the network, instance and revenue of one shown ad.
package com.ironsource.mediationsdk.impressionData;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class ImpressionData {
    private final AdInfo adInfo;

    public ImpressionData(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdNetwork() { return adInfo.getAdNetwork(); }

    public String getInstanceId() { return adInfo.getInstanceId(); }

    /** Revenue of this impression in USD, or null when unknown. */
    public Double getRevenue() { return adInfo.getRevenue(); }

    public String getPrecision() { return adInfo.getPrecision(); }
}
