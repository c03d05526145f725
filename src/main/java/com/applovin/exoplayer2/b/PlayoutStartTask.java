package com.applovin.exoplayer2.b;

/**
 * Runnable that hands a playout start time to a dispatcher. Type 0 reaches the listener's z(long).
 */
public final class PlayoutStartTask implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int type;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    /**
     * System time in milliseconds, passed to the dispatcher unchanged.
     */
    public final long playoutStartSystemTimeMs;

    public PlayoutStartTask(AudioRendererEventListener.EventDispatcher dispatcher, long playoutStartSystemTimeMs, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
    }

    @Override
    public final void run() {
        // type is not read here, so every type value takes this path to e.
        AudioRendererEventListener.EventDispatcher.e(dispatcher, playoutStartSystemTimeMs);
    }
}
