// Stand-in for androidx WindowInsetsCompat: a platform WindowInsets with its system-window edges.
package compat;

import android.view.WindowInsets;

public final class WindowInsetsData {
    public final WindowInsets insets;
    public final InsetsImpl impl;

    public WindowInsetsData(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(this);
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return insets.getSystemWindowInsetTop();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
