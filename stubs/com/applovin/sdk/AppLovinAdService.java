// Stand-in for the AppLovin SDK's AppLovinAdService: serves placeholder ads by size or by zone id.
package com.applovin.sdk;

import standins.Placeholders;

/**
 * Answers on the main Looper. A load by size always receives an ad; a load by zone receives one
 * for a non-empty zone id and fails with -7 (invalid zone) for an empty one.
 */
public final class AppLovinAdService {
    /** AppLovin's error code for an invalid zone. */
    public static final int INVALID_ZONE = -7;

    AppLovinAdService() {}

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Placeholders.post(() -> listener.adReceived(new AppLovinAd(size, null)));
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        Placeholders.post(() -> {
            if (Placeholders.isEmpty(zoneId)) {
                listener.failedToReceiveAd(INVALID_ZONE);
            } else {
                listener.adReceived(new AppLovinAd(null, zoneId));
            }
        });
    }
}
