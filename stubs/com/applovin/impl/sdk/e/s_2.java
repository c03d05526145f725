// Stand-in for an AppLovin SDK task (R8 name com.applovin.impl.sdk.e.s_2): the work posted to run later, run by its static bridge.
package com.applovin.impl.sdk.e;

public class s_2 {
    private final Runnable work;
    public int runs;

    public s_2(Runnable work) {
        this.work = work;
    }

    /** Runs the posted work. */
    public static void c(s_2 task) {
        task.runs++;
        if (task.work != null) {
            task.work.run();
        }
    }
}
