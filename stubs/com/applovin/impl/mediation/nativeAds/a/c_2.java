// Stand-in for an obfuscated AppLovin SDK internal: a deferred SDK step that is posted and then run once through b().
package com.applovin.impl.mediation.nativeAds.a;

public final class c_2 {
    private Runnable step;

    public c_2(Runnable step) {
        this.step = step;
    }

    /** Runs the step once; later calls do nothing. */
    public static void b(c_2 target) {
        Runnable pending = target.step;
        target.step = null;
        if (pending != null) pending.run();
    }
}
