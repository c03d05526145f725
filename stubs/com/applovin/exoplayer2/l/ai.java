// Stand-in for AppLovin's relocated media library Util (com.applovin.exoplayer2.l.ai): platform level, non-null cast.
package com.applovin.exoplayer2.l;

import android.os.Build;

public final class ai {
    public static final int acV = Build.VERSION.SDK_INT;

    private ai() {}

    public static <T> T R(T value) {
        return value;
    }
}
