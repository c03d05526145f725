// Stand-in for the Chartboost SDK's Rewarded, as the media pieces call it: a(flag, rewarded) records the flag posted to it.
package com.chartboost.sdk.ads;

public class Rewarded {
    public boolean flag;

    public static void a(boolean flag, Rewarded rewarded) {
        rewarded.flag = flag;
    }
}
