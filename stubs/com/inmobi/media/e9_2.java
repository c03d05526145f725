// Stand-in for an InMobi SDK media controller (R8 name com.inmobi.media.e9_2): A(controller, flag) records the flag posted to it.
package com.inmobi.media;

public class e9_2 {
    public boolean flag;

    public static void A(e9_2 controller, boolean flag) {
        controller.flag = flag;
    }
}
