// Stand-in for androidx OnApplyWindowInsetsListener: handles the insets dispatched to a view.
package compat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
