// Stand-in for AppLovin's relocated media library FlagSet (com.applovin.exoplayer2.l.m_2): the event flags of one round.
package com.applovin.exoplayer2.l;

public final class m_2 {
    private final int[] flags;

    public m_2(int... flags) {
        this.flags = flags.clone();
    }

    public boolean contains(int flag) {
        for (int f : flags) {
            if (f == flag) {
                return true;
            }
        }
        return false;
    }
}
