// Stand-in for the Mintegral SDK's MBridgeSDK: initialization with the app id and key.
package com.mbridge.msdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import standins.Placeholders;

/**
 * init answers on the main Looper: success for a non-empty app id and key, else a failure message.
 * From init on, the SDK follows the app's resumed activity, over which its full-screen ads show.
 */
public class MBridgeSDK {
    private static String appId;
    private static Activity resumed;
    private static Application tracked;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        final String id = configuration.get("appId");
        final String key = configuration.get("appKey");
        trackActivities(context);
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(id) || Placeholders.isEmpty(key)) {
                if (listener != null) listener.onInitFail("app id or app key is empty");
                return;
            }
            synchronized (MBridgeSDK.class) {
                appId = id;
            }
            if (listener != null) listener.onInitSuccess();
        });
    }

    /** Follows the resumed activity of the context's application (once per application). */
    public static synchronized void trackActivities(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == tracked) return;
        tracked = (Application) app;
        resumed = null;
        tracked.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        synchronized (MBridgeSDK.class) {
                            resumed = activity;
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        synchronized (MBridgeSDK.class) {
                            if (resumed == activity) resumed = null;
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle state) {}

                    @Override
                    public void onActivityStarted(Activity activity) {}

                    @Override
                    public void onActivityStopped(Activity activity) {}

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

                    @Override
                    public void onActivityDestroyed(Activity activity) {}
                });
    }

    /** The app's resumed activity, or null. */
    public static synchronized Activity resumedActivity() {
        return resumed;
    }

    /** The app id of the finished initialization, or null before it. */
    public static synchronized String initializedAppId() {
        return appId;
    }
}
