// Stand-in for a media-library analytics event lambda (R8 name b9.d_2): a codec-error event.
package b9;

import y3.h_2;

public final class d_2 implements h_2.Event {
    /** What listeners implement to receive codec errors. */
    public interface Listener {
        void onVideoCodecError(h_2.EventTime eventTime, Exception error);
    }

    private final h_2.EventTime eventTime;
    private final Exception error;
    private final int kind;

    public d_2(h_2.EventTime eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof Listener) {
            ((Listener) listener).onVideoCodecError(eventTime, error);
        }
    }
}
