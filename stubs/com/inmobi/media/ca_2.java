// Stand-in for an InMobi SDK OMID helper (R8 name com.inmobi.media.ca_2): starts a session record from the OMID config.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public final class ca_2 {
    private ca_2() {}

    public static void a(AdConfig.OmidConfig config, int code, s9_2 session, int extra) {
        session.config = config;
        session.code = code;
        session.extra = extra;
    }
}
