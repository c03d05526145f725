// Stand-in for an InMobi SDK ad-unit controller (R8 name controllers.e_2): records what the fetch, load and show steps report.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.vc;

public class e_2 {
    public static final int STATE_CREATED = 0;
    public static final int STATE_FETCHED = 1;
    public static final int STATE_PREFETCHED = 2;
    public static final int STATE_LOADED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_STARTED = 5;

    public int state = STATE_CREATED;
    public byte[] response;
    public AdMetaInfo metaInfo;
    public com.inmobi.ads.banner.a_2 banner;
    public String failureReason;
    public vc ad;

    public static void p(e_2 controller, byte[] response) {
        controller.response = response;
        controller.state = STATE_FETCHED;
    }

    public static void n(e_2 controller, AdMetaInfo info) {
        controller.metaInfo = info;
        controller.state = STATE_PREFETCHED;
    }

    public static void m(e_2 controller, com.inmobi.ads.banner.a_2 banner) {
        controller.banner = banner;
        controller.metaInfo = banner.info;
        controller.state = STATE_LOADED;
    }

    public static void l(e_2 controller, String reason) {
        controller.failureReason = reason;
        controller.state = STATE_FAILED;
    }

    public static void j(e_2 controller, vc ad) {
        controller.ad = ad;
        controller.state = STATE_STARTED;
    }
}
