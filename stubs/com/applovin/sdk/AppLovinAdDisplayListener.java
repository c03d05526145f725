// Stand-in for the AppLovin SDK's AppLovinAdDisplayListener: told when an ad is displayed and hidden.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
