// Stand-in for the AppLovin SDK's ad view controller (com.applovin.impl.sdk.a.h_2), used only by com.applovin.exoplayer2.b:
// p(controller, flag) records the flag the SDK posts to it.
package com.applovin.impl.sdk.a;

public final class h_2 {
    public boolean flag;

    public static void p(h_2 controller, boolean flag) {
        controller.flag = flag;
    }
}
