// Stand-in for the Bigo Ads SDK's BigoAdSdk: initialization with the app id, answered on the main Looper.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;
import standins.Placeholders;

public final class BigoAdSdk {
    private static volatile boolean initialized;

    private BigoAdSdk() {}

    public interface InitListener {
        void onInitialized();
    }

    /** Initializes for the config's app id (a blank id never finishes); the listener is told once done. */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        if (Placeholders.isEmpty(config.getAppId())) return;
        Placeholders.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSDKVersionName() {
        return "4.9.1";
    }
}
