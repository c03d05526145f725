// Stand-in for the AppLovin MAX SDK's MaxAdPlacer: places native ads in a feed; its posted step is run through b().
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    private Runnable step;

    public MaxAdPlacer(Runnable step) {
        this.step = step;
    }

    /** Runs the placer's posted step once; later calls do nothing. */
    public static void b(MaxAdPlacer placer) {
        Runnable pending = placer.step;
        placer.step = null;
        if (pending != null) pending.run();
    }
}
