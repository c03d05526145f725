// Stand-in for an AppLovin SDK task (R8 name com.applovin.impl.sdk.e.f_2): the work posted to run later, run by its static bridge.
package com.applovin.impl.sdk.e;

public class f_2 {
    private final Runnable work;
    public int runs;

    public f_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void c(f_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
