// Stand-in for the Chartboost SDK's Chartboost entry point: start with an app id and signature, and the resumed activity ads show on.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

import java.lang.ref.WeakReference;

import standins.Placeholders;

/**
 * startWithAppId answers on the main Looper: an app id or signature that is not 24 to 40 hex
 * characters fails with INVALID_CREDENTIALS. From start on, the resumed activity is followed (the
 * context given to start counts when it is an activity).
 */
public final class Chartboost {
    private static WeakReference<Activity> resumed;
    private static Application tracked;
    private static boolean started;

    private Chartboost() {}

    public static String getSDKVersion() {
        return "9.7.0";
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        track();
        if (context instanceof Activity) resumed = new WeakReference<>((Activity) context);
        Placeholders.post(() -> {
            if (!valid(appId) || !valid(appSignature)) {
                callback.onStartCompleted(new StartError(StartError.Code.INVALID_CREDENTIALS));
            } else {
                started = true;
                callback.onStartCompleted(null);
            }
        });
    }

    public static boolean isSdkStarted() {
        return started;
    }

    private static boolean valid(String id) {
        return id != null && id.matches("[0-9a-fA-F]{24,40}");
    }

    /** The activity on screen, or null. */
    public static Activity resumedActivity() {
        return resumed == null ? null : resumed.get();
    }

    /** Follows the resumed activity of the current application. */
    public static synchronized void track() {
        Application app = (Application) Placeholders.appContext();
        if (tracked == app) return;
        tracked = app;
        resumed = null;
        app.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityResumed(Activity activity) { resumed = new WeakReference<>(activity); }
                    @Override public void onActivityPaused(Activity activity) {
                        if (resumed != null && resumed.get() == activity) resumed = null;
                    }
                    @Override public void onActivityCreated(Activity activity, Bundle state) {}
                    @Override public void onActivityStarted(Activity activity) {}
                    @Override public void onActivityStopped(Activity activity) {}
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                    @Override public void onActivityDestroyed(Activity activity) {}
                });
    }
}
