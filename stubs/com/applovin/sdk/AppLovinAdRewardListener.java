// Stand-in for the AppLovin SDK's AppLovinAdRewardListener: the outcome of a rewarded ad's reward check.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    /** The response is a raw Map, as callers take it as Map of any keys and values. */
    @SuppressWarnings("rawtypes")
    void userRewardVerified(AppLovinAd ad, Map response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
