// Stand-in for the Yandex Mobile Ads SDK's MobileAds entry class: initialization and the library version.
package com.yandex.mobile.ads.common;

import android.content.Context;

import standins.Placeholders;

public final class MobileAds {
    private MobileAds() {}

    /**
     * Fixed here; the SDK reports its actual version.
     */
    public static String getLibraryVersion() {
        return "7.0.0";
    }

    /** Completes on the main Looper; the SDK needs no application id. */
    public static void initialize(Context context, final InitializationListener listener) {
        if (context == null) throw new IllegalArgumentException("Context is null");
        Placeholders.post(() -> {
            if (listener != null) listener.onInitializationCompleted();
        });
    }
}
