// Stand-in for a UI task of AppLovin's relocated media library (R8 name com.applovin.exoplayer2.ui.d_2): the work posted to run later, run by its static bridge.
package com.applovin.exoplayer2.ui;

public class d_2 {
    private final Runnable work;
    public int runs;

    public d_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void a(d_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
