// Stand-in for a Chartboost SDK task (R8 name com.chartboost.sdk.impl.c_2): the work posted to run later, run by its static bridge.
package com.chartboost.sdk.impl;

public class c_2 {
    private final Runnable work;
    public int runs;

    public c_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void a(c_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
