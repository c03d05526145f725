// Stand-in for an InMobi SDK weak-reference task helper (R8 name com.inmobi.media.o8): runs or drops a weakly held action.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public final class o8 {
    private o8() {}

    /** Drops the reference. */
    public static void a(WeakReference<?> reference) {
        reference.clear();
    }

    /** Runs the referenced action if it is still alive. */
    public static void b(WeakReference<?> reference) {
        Object target = reference.get();
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
