// Stand-in for androidx ViewCompat.postInvalidateOnAnimation: asks a view to redraw on the next frame.
package compat;

import android.view.View;

public final class InsetsSupport {
    private InsetsSupport() {}

    public static void requestInsets(View view) {
        view.postInvalidateOnAnimation();
    }
}
