// Stand-in for the Pangle SDK's PAGSdk: initialization with the app id, answered on the main Looper.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standins.Placeholders;

public final class PAGSdk {
    /** The error code this stand-in reports for a missing app id. */
    public static final int ERROR_APP_ID_EMPTY = 4000;

    private static volatile boolean initSuccess;

    private PAGSdk() {}

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Succeeds for a non-blank app id, else fails with ERROR_APP_ID_EMPTY. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(config.appId)) {
                callback.fail(ERROR_APP_ID_EMPTY, "App id is empty");
            } else {
                initSuccess = true;
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getSDKVersion() {
        return "6.1.0.6";
    }
}
