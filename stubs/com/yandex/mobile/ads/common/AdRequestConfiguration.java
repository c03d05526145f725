// Stand-in for the Yandex Mobile Ads SDK's AdRequestConfiguration: the ad unit id and parameters of a full-screen ad request.
package com.yandex.mobile.ads.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdRequestConfiguration {
    private final String adUnitId;
    private final Map<String, String> parameters;

    private AdRequestConfiguration(String adUnitId, Map<String, String> parameters) {
        this.adUnitId = adUnitId;
        this.parameters = parameters;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static final class Builder {
        private final String adUnitId;
        private Map<String, String> parameters = Collections.emptyMap();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = new HashMap<>(parameters);
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId, parameters);
        }
    }
}
