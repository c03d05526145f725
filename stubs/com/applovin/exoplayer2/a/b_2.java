// Stand-in for AppLovin's relocated media library AnalyticsListener (com.applovin.exoplayer2.a.b_2).
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public interface b_2 {
    /** The events of one round, by flag. */
    default void a(m_2 events) {}
}
