// Stand-in for AppLovin's relocated media library AnalyticsCollector (com.applovin.exoplayer2.a.a_2): hands a round's events on.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    private a_2() {}

    public static void i0(b_2 listener, m_2 events) {
        listener.a(events);
    }
}
