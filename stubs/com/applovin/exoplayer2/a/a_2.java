// Stand-in for AppLovin's relocated media library AnalyticsCollector (com.applovin.exoplayer2.a.a_2): hands a round's events on, and drops its listeners when released.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    private a_2() {}

    /** The listeners, until the collector is released. */
    public final java.util.List<b_2> listeners = new java.util.ArrayList<>();
    public boolean released;

    public a_2(java.util.List<b_2> listeners) {
        this.listeners.addAll(listeners);
    }

    /** Posted when the player is released: marks the collector released and drops its listeners. */
    public static void o(a_2 collector) {
        collector.released = true;
        collector.listeners.clear();
    }

    public static void i0(b_2 listener, m_2 events) {
        listener.a(events);
    }
}
