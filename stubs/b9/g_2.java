// Stand-in for a media-library analytics event lambda (R8 name b9.g_2): a decoder-released event (kind 0 video, 1 audio).
package b9;

import y3.h_2;

public final class g_2 implements h_2.Event {
    /** What listeners implement to receive decoder-released events. */
    public interface Listener {
        void onVideoDecoderReleased(h_2.EventTime eventTime, String decoderName);

        void onAudioDecoderReleased(h_2.EventTime eventTime, String decoderName);
    }

    private final h_2.EventTime eventTime;
    private final String decoderName;
    private final int kind;

    public g_2(h_2.EventTime eventTime, String decoderName, int kind) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (!(listener instanceof Listener)) {
            return;
        }
        if (kind == 0) {
            ((Listener) listener).onVideoDecoderReleased(eventTime, decoderName);
        } else {
            ((Listener) listener).onAudioDecoderReleased(eventTime, decoderName);
        }
    }
}
