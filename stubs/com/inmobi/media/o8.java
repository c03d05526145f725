// Stand-in for an InMobi SDK native-ad controller (R8 name com.inmobi.media.o8): records asset clicks; runs or drops weakly held actions.
package com.inmobi.media;

import android.view.View;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class o8 {
    /** The assets clicked, in order. */
    public final List<c8_2> clickedAssets = new ArrayList<>();
    public View lastClickedView;

    /** A click on an asset's view. */
    public static void a(o8 controller, c8_2 asset, View view) {
        controller.clickedAssets.add(asset);
        controller.lastClickedView = view;
    }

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
