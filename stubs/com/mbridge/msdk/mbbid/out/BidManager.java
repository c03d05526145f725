// Stand-in for the Mintegral SDK's bidding BidManager: the buyer token sent with a server bid request.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.util.Base64;

import com.mbridge.msdk.MBridgeSDK;

import java.nio.charset.StandardCharsets;

import standins.Placeholders;

public class BidManager {
    /** A token naming the initialized app and this app's package; empty before initialization. */
    public static String getBuyerUid(Context context) {
        String appId = MBridgeSDK.initializedAppId();
        if (appId == null) return "";
        String raw = appId + "|" + context.getPackageName() + "|" + Placeholders.creativeId("mbridge");
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
