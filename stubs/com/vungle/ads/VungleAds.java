// Stand-in for the Vungle (Liftoff) SDK's VungleAds: initialization by app id and the bidding token.
package com.vungle.ads;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import standins.Placeholders;

/** init answers on the main Looper: success for a non-empty app id, else INVALID_APP_ID. */
public final class VungleAds {
    private static String appId;

    private VungleAds() {}

    public static String getSdkVersion() {
        return "7.4.1";
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(appId)) {
                listener.onError(new VungleError(VungleError.INVALID_APP_ID, "App id is empty"));
                return;
            }
            synchronized (VungleAds.class) {
                VungleAds.appId = appId;
            }
            listener.onSuccess();
        });
    }

    /** A token naming the initialized app and this app's package; null before initialization. */
    public static String getBiddingToken(Context context) {
        String id;
        synchronized (VungleAds.class) {
            id = appId;
        }
        if (id == null) return null;
        String raw = id + "|" + context.getPackageName() + "|" + Placeholders.creativeId("vungle");
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
