// Stand-in for androidx MenuBuilder.Callback as NavigationView uses it: item selection and menu close.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuClosed(ActionMenu menu);

    boolean onNavigationItemSelected(ActionMenu menu, MenuItem item);
}
