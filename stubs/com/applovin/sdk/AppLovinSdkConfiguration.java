// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: what initialization hands back.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String sdkKey;
    private final String mediationProvider;

    AppLovinSdkConfiguration(String sdkKey, String mediationProvider) {
        this.sdkKey = sdkKey;
        this.mediationProvider = mediationProvider;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }
}
