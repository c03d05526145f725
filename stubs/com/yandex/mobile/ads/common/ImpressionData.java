// Stand-in for the Yandex Mobile Ads SDK's ImpressionData: an impression's raw JSON, with its revenue.
package com.yandex.mobile.ads.common;

import org.json.JSONException;
import org.json.JSONObject;

import standins.Placeholders;

public final class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }

    /** The data of one impression of the ad unit: its revenue is the unit's price per thousand / 1000. */
    public static ImpressionData forAdUnit(String adUnitId) {
        try {
            return new ImpressionData(new JSONObject()
                    .put("adUnitId", adUnitId)
                    .put("currency", "USD")
                    .put("precision", "estimated")
                    .put("revenueUSD", Placeholders.cpm(adUnitId) / 1000.0)
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
