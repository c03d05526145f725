// Stand-in for the AppLovin SDK's AppLovinAdClickListener: told of a click.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
