// Stand-in for the ironSource SDK's deferred task: a Runnable whose work is a().
package com.ironsource;

public abstract class kc implements Runnable {
    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
