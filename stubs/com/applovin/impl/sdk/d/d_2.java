// Stand-in for an obfuscated AppLovin SDK internal: a deferred SDK step that is posted and then run once through a().
package com.applovin.impl.sdk.d;

public final class d_2 {
    private Runnable step;

    public d_2(Runnable step) {
        this.step = step;
    }

    /** Runs the step once; later calls do nothing. */
    public static void a(d_2 target) {
        Runnable pending = target.step;
        target.step = null;
        if (pending != null) pending.run();
    }
}
