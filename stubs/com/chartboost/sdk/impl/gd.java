// Stand-in for a Chartboost SDK task (R8 name com.chartboost.sdk.impl.gd): the work posted to run later, run by its static bridge.
package com.chartboost.sdk.impl;

public class gd {
    private final Runnable work;
    public int runs;

    public gd(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void a(gd task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
