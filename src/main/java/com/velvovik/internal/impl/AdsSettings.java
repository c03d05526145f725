package com.velvovik.internal.impl;

import android.util.Log;

import ads.AdsConfig;

import com.velvovik.internal.BaseAdManager;
import com.velvovik.internal.services.ServiceLocator;

import java.util.HashSet;

/**
 * Every member of this class declares no code beyond the throw in getSourceName and the two
 * methods below.
 */
public final class AdsSettings implements AdsConfig, BaseAdManager {

    @Override
    public final String getSourceName() {
        // Always throws a NullPointerException
        throw null;
    }

    public HashSet activeNetworks;
    public Boolean adsEnabled;
    // A negative policy counts as unset and falls back to 2
    public final int getRefreshPolicy() {
        int current = refreshPolicy;
        return current < 0 ? 2 : current;
    }
    public int refreshPolicy;
    public int adRefreshDelay;
    public final void setBannerRefreshInterval(int interval) {
        // The lowest bit of remoteFlags locks the interval to the remote value
        boolean isLocked = (remoteFlags & 1) == 1;
        // Negative intervals become 0; a locked interval keeps its current value.
        if (!isLocked) bannerRefreshInterval = Math.max(interval, 0);
        // Logged whether or not the value changed, showing the value now held.
        if (ServiceLocator.debugMode) {
            String message = "Banner refresh interval = " + bannerRefreshInterval + " (remote lock " + isLocked + ")";
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: " + message);
        }
    }
    public int bannerRefreshInterval;
    public int rewardedInterval;
    public int remoteFlags;
}
