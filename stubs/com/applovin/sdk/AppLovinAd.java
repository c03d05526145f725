// Stand-in for the AppLovin SDK's AppLovinAd: one served placeholder ad.
package com.applovin.sdk;

import standins.Placeholders;

public final class AppLovinAd {
    private final AppLovinAdSize size;
    private final String zoneId;
    private final long adIdNumber;

    AppLovinAd(AppLovinAdSize size, String zoneId) {
        this.size = size;
        this.zoneId = zoneId;
        String key = zoneId != null ? zoneId : String.valueOf(size);
        this.adIdNumber = Math.abs((long) Placeholders.creativeId(key).hashCode());
    }

    /** The requested size, or null for an ad loaded by zone. */
    public AppLovinAdSize getSize() {
        return size;
    }

    public String getZoneId() {
        return zoneId;
    }

    public long getAdIdNumber() {
        return adIdNumber;
    }

    /** The key the placeholder's colour and price come from. */
    public String getPlaceholderKey() {
        return zoneId != null ? zoneId : String.valueOf(size);
    }
}
