// Stand-in for the Bigo Ads logger (R8 name sg.bigo.ads.common.o.a_2): one line at a priority to the Android log.
package sg.bigo.ads.common.o;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    /** Logs the message under the tag; {@code level} is the android.util.Log priority, {@code type} a message category. */
    public static void a(int type, int level, String tag, String message) {
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level, tag, "[" + type + "] " + message);
    }
}
