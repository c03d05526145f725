/*
 * Holds the data of one decoder-initialized event and delivers it to a listener when invoked. The
 * listener must be a Target, or the cast fails with a ClassCastException.
 */
package app.validators;

import analytics.EventContext;
import analytics.Target;
import util.Invoker;

// Analytics event carrying a decoder's name and two times: kind 1 for audio decoders, 0 for video.
public final class TimedStringTask implements Invoker {
    public final EventContext context;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedMs;
    public final int kind;

    public TimedStringTask (EventContext context, String decoderName, long initializationDurationMs, long initializedMs, int kind) {
        this.context = context;
        this.decoderName = decoderName;
        this.initializationDurationMs = initializationDurationMs;
        this.initializedMs = initializedMs;
        this.kind = kind;
    }

    /**
     * Each call sends the same stored values, so one task can be delivered to several listeners.
     */
    @Override
    public void invoke (Object listener) {
        ((Target) listener).onDecoderInitialized (context, decoderName, initializedMs, initializationDurationMs, kind);
    }
}
