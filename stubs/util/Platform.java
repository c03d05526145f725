// Stand-in for ExoPlayer's Util.SDK_INT: the platform's API level.
package util;

import android.os.Build;

public final class Platform {
    private Platform() {}

    public static final int sdkInt = Build.VERSION.SDK_INT;
}
