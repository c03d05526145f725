// Stand-in for androidx.browser's CustomTabsClient callback wrapper: holds the app's navigation callback.
package browser;

import android.os.Bundle;

public class NavigationCallbackHolder {
    public interface Callback {
        void onNavigationEvent(int navigationEvent, Bundle extras);
    }

    public final Callback callback;

    public NavigationCallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
