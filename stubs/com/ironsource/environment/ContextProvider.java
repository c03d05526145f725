// Stand-in for the ironSource SDK's ContextProvider: holds the activity the SDK shows its ads on.
package com.ironsource.environment;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ContextProvider {
    private static final ContextProvider instance = new ContextProvider();
    private WeakReference<Activity> activity;

    private ContextProvider() {}

    public static ContextProvider getInstance() {
        return instance;
    }

    public void updateActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** The last activity given to updateActivity, or null once it is gone. */
    public Activity getCurrentActiveActivity() {
        return activity == null ? null : activity.get();
    }
}
