// Stand-in for a task of AppLovin's relocated media library (R8 name com.applovin.exoplayer2.m.a.i_2): the work posted to run later, run by its static bridge.
package com.applovin.exoplayer2.m.a;

public class i_2 {
    private final Runnable work;
    public int runs;

    public i_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void a(i_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
