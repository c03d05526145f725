/*
 * Runs on the dispatcher's handler thread and passes one decoder counters object to the listener,
 * either through the path that calls he() on it before listener d, or straight to listener c.
 */
package com.applovin.exoplayer2.b;

public final class DecoderCountersTask implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int type;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final com.applovin.exoplayer2.c.e_2 counters;
    public DecoderCountersTask(AudioRendererEventListener.EventDispatcher dispatcher, com.applovin.exoplayer2.c.e_2 counters, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Only 0 takes the he() path; the dispatcher posts type 1 for the other path, and any
        // nonzero value behaves like it.
        switch (type){
            case 0:
            {
                AudioRendererEventListener.EventDispatcher.f(dispatcher, counters);
                return;
            }
            default:
            {
                AudioRendererEventListener.EventDispatcher.i(dispatcher, counters);
                return;
            }
        }
    }
}
