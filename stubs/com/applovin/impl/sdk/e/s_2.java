// Stand-in for an obfuscated AppLovin SDK internal: a deferred SDK step that is posted and then run once through c().
package com.applovin.impl.sdk.e;

public final class s_2 {
    private Runnable step;

    public s_2(Runnable step) {
        this.step = step;
    }

    /** Runs the step once; later calls do nothing. */
    public static void c(s_2 target) {
        Runnable pending = target.step;
        target.step = null;
        if (pending != null) pending.run();
    }
}
