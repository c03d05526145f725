package com.applovin.exoplayer2.b;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Posts every runnable to the handler, so tasks run on its thread in post order. type does not change
 * the behaviour.
 */
public final class HandlerExecutor implements Executor {

    public final int type;
    public final Handler handler;


    public HandlerExecutor(int type, Handler handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // post only queues, so the runnable runs later on the handler's thread and never inline,
        // even when called from that thread.
        handler.post(runnable);
    }
}
