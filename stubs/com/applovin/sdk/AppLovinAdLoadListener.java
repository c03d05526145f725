// Stand-in for the AppLovin SDK's AppLovinAdLoadListener: told an ad or an error code.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
