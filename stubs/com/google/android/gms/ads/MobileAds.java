// Stand-in for the Google Mobile Ads SDK's MobileAds: SDK initialization and version.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standins.Placeholders;

/** initialize answers once on the main Looper; later calls are answered with the same status. */
public final class MobileAds {

    private static InitializationStatus status;

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null.");
        Placeholders.post(() -> {
            synchronized (MobileAds.class) {
                if (status == null) status = new InitializationStatus();
            }
            if (listener != null) listener.onInitializationComplete(status);
        });
    }

    public static VersionInfo getVersion() {
        // A fixed value here. The SDK returns its own running version.
        return new VersionInfo(23, 0, 0);
    }
}
