// Stand-in for the media library's util.Log (R8 name n5.n_2): error and warning lines to the Android log.
package n5;

import android.util.Log;

public final class n_2 {
    private n_2() {}

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
