// Stand-in for androidx AccessibilityViewCommand as the swipe-dismiss behavior uses it: one command on a view.
package commands;

import android.view.View;

public interface ViewCommand {
    boolean swipeDismiss(View view);
}
