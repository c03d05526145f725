// Stand-in for the Chartboost SDK's Ad: a Chartboost ad for a location, cached (loaded) and then shown.
package com.chartboost.sdk.ads;

public interface Ad {
    void cache();

    boolean isCached();

    void show();
}
