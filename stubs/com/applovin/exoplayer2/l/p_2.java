// Stand-in for AppLovin's relocated media library ListenerSet (com.applovin.exoplayer2.l.p_2): its end-of-round callback.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {}

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
