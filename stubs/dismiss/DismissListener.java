// Stand-in for material's SwipeDismissBehavior.OnDismissListener: told when a view was dismissed.
package dismiss;

import android.view.View;

public interface DismissListener {
    void onDismiss(View view);
}
