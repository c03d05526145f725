// Stand-in for an obfuscated AppLovin SDK internal: a deferred SDK step that is posted and then run once through c().
package com.applovin.impl.sdk.e;

public final class f_2 {
    private Runnable step;

    public f_2(Runnable step) {
        this.step = step;
    }

    /** Runs the step once; later calls do nothing. */
    public static void c(f_2 target) {
        Runnable pending = target.step;
        target.step = null;
        if (pending != null) pending.run();
    }
}
