// Stand-in for a Chartboost SDK task (R8 name com.chartboost.sdk.impl.o9_2): the work posted to run later, run by its static bridge.
package com.chartboost.sdk.impl;

public class o9_2 {
    private final Runnable work;
    public int runs;

    public o9_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void a(o9_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
