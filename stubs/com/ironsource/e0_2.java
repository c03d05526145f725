// Stand-in for the ironSource SDK's task holder: keeps the deferred task that a timer or handler
// runs.
package com.ironsource;

public class e0_2 {
    public final kc b;

    public e0_2(kc task) {
        this.b = task;
    }
}
