// Stand-in for ExoPlayer's util.Log: error lines to the Android log.
package util;

import android.util.Log;

public final class Logs {
    private Logs() {}

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
