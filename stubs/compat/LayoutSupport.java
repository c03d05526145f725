// Stand-in for androidx ViewCompat.getLayoutDirection: a view's resolved layout direction (1 = RTL).
package compat;

import android.view.View;

public final class LayoutSupport {
    private LayoutSupport() {}

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
