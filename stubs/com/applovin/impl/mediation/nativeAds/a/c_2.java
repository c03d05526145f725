// Stand-in for an AppLovin native-ad task (R8 name com.applovin.impl.mediation.nativeAds.a.c_2): the work posted to run later, run by its static bridge.
package com.applovin.impl.mediation.nativeAds.a;

public class c_2 {
    private final Runnable work;
    public int runs;

    public c_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void b(c_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
