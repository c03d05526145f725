// Stand-in for the media library's Util.SDK_INT under the name its event runnables read (renamed package).
package util;

import android.os.Build;

public final class Platform {
    public static final int version = Build.VERSION.SDK_INT;

    private Platform() {}
}
