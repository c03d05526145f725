// Stand-in for the Chartboost SDK's Banner, as the media pieces call it: a(flag, banner) records the flag posted to it.
package com.chartboost.sdk.ads;

public class Banner {
    public boolean flag;

    public static void a(boolean flag, Banner banner) {
        banner.flag = flag;
    }
}
