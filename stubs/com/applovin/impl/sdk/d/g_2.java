// Stand-in for the AppLovin SDK's settings helper (com.applovin.impl.sdk.d.g_2), used only by app.validators:
// a stored duration in seconds becomes milliseconds.
package com.applovin.impl.sdk.d;

import java.util.concurrent.TimeUnit;

public final class g_2 {
    private g_2() {}

    public static Object a(Long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }
}
