package com.applovin.exoplayer2.b;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Posts every runnable to the handler, so tasks run on its thread in post order. b does not change
 * the behaviour.
 */
public final class f0_2 implements Executor {

    public final int b;
    public final Handler c;


    public f0_2(int type, Handler handler) {
        this.b = type;
        this.c = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        int type = this.b;
        c.post(runnable);
    }
}
