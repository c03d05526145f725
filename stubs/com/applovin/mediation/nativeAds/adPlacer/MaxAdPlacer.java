// Stand-in for the AppLovin MAX MaxAdPlacer: places native ads into a feed and tells its listener when positions change.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public interface Listener {
        void onAdPositionsChanged();
    }

    public Listener listener;

    /** Posted after ads were placed: notifies the listener. */
    public static void b(MaxAdPlacer placer) {
        if (placer.listener != null) {
            placer.listener.onAdPositionsChanged();
        }
    }
}
