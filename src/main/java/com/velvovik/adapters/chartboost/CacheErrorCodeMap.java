/*
 * Builds, once when the class loads, a table from each CacheError.Code ordinal to a fixed index
 * from 1 to 5, so code can switch on a cache error code by array lookup. Any code without an entry
 * keeps index 0.
 */
package com.velvovik.adapters.chartboost;

import com.chartboost.sdk.events.CacheError;

// Switch indices for the CacheError codes
public abstract class CacheErrorCodeMap {
    public static final int[] $SwitchMap$com$chartboost$sdk$events$CacheError$Code;

    static {
        // The array is sized from the enum loaded at run time, so every ordinal fits. If one of
        // these constants does not exist at run time, its try block catches NoSuchFieldError and
        // leaves that slot at 0.
        int[] indices = new int[CacheError.Code.values().length];
        try {
            indices[CacheError.Code.INTERNET_UNAVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[CacheError.Code.NETWORK_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[CacheError.Code.NO_AD_FOUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[CacheError.Code.BANNER_DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            indices[CacheError.Code.INTERNAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$chartboost$sdk$events$CacheError$Code = indices;
    }
}
