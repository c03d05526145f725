// Stand-in for the InMobi SDK logger (R8 name com.inmobi.media.e5_2): debug and error lines to the Android log.
package com.inmobi.media;

import android.util.Log;

public class e5_2 {
    public void b(String tag, String message) {
        Log.d(tag, message);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
