// Stand-in for AppLovin's relocated media library Assertions (com.applovin.exoplayer2.l.a_2).
package com.applovin.exoplayer2.l;

public final class a_2 {
    private a_2() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
