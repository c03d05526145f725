// Stand-in for an InMobi SDK renderer (R8 name com.inmobi.media.b7_2): binds itself to the context it is given.
package com.inmobi.media;

import android.content.Context;

public class b7_2 {
    public Context context;

    public static void a(b7_2 renderer, Context context) {
        renderer.context = context;
    }
}
