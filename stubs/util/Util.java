// Stand-in for the media library's Util (renamed package): the platform level.
package util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {}
}
