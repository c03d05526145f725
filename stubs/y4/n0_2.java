// Stand-in for the media library's ProgressiveMediaPeriod (R8 name y4.n0_2): the seek-map state it keeps and its prepare step.
package y4;

import d4.v_2;

public class n0_2 {
    /** The source listener told about the period's duration (onSourceInfoRefreshed). */
    public interface Listener {
        void s(long durationUs, boolean isSeekable, boolean isLive);
    }

    public Listener h;
    /** Icy headers of a stream, when it has them. */
    public Object s;
    public v_2 z;
    public long A;
    public boolean B;
    public int C;
    public boolean G;
    public boolean w;
    public boolean prepared;

    public n0_2(Listener listener) {
        this.h = listener;
    }

    /** Finishes preparing once a seek map is known. */
    public void l() {
        if (w || prepared || z == null) {
            return;
        }
        // Builds no tracks and fires no prepared callback, unlike ExoPlayer.
        prepared = true;
    }
}
