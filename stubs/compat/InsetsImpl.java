// Stand-in for androidx WindowInsetsCompat.Impl: the system insets of a WindowInsetsData, and consuming them.
package compat;

import graphics.EdgeInsets;

public final class InsetsImpl {
    private final WindowInsetsData data;

    InsetsImpl(WindowInsetsData data) {
        this.data = data;
    }

    public EdgeInsets systemInsets() {
        return new EdgeInsets(data.left(), data.top(), data.right(), data.bottom());
    }

    public WindowInsetsData consume() {
        return new WindowInsetsData(data.insets.consumeSystemWindowInsets());
    }
}
