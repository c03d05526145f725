// Stand-in for androidx ViewCompat.dispatchApplyWindowInsets: passes insets down to a view.
package compat;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {}

    public static WindowInsetsData dispatchInsets(View view, WindowInsetsData insets) {
        return new WindowInsetsData(view.dispatchApplyWindowInsets(insets.insets));
    }
}
