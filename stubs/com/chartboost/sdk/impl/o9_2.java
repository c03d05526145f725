// Stand-in for an obfuscated Chartboost SDK internal: a deferred SDK step that is posted and then run once through a().
package com.chartboost.sdk.impl;

public final class o9_2 {
    private Runnable step;

    public o9_2(Runnable step) {
        this.step = step;
    }

    /** Runs the step once; later calls do nothing. */
    public static void a(o9_2 target) {
        Runnable pending = target.step;
        target.step = null;
        if (pending != null) pending.run();
    }
}
