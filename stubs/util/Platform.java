// Stand-in for ExoPlayer's Util.SDK_INT: the platform's API level (read as sdkInt and as version).
package util;

import android.os.Build;

public final class Platform {
    private Platform() {}

    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static final int version = Build.VERSION.SDK_INT;
}
