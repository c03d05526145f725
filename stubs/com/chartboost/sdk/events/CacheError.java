// Stand-in for the Chartboost SDK's CacheError: why caching (loading) an ad failed.
package com.chartboost.sdk.events;

public class CacheError {
    /** The failure kinds. */
    public enum Code {
        INTERNAL,
        INTERNET_UNAVAILABLE,
        NETWORK_FAILURE,
        NO_AD_FOUND,
        BANNER_DISABLED
    }

    private final Code code;

    public CacheError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
