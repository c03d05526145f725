// Stand-in for the obfuscated media library copy's player implementation (x3.i0_2): a static read at class setup, and the playback-info state its updates apply to.
package x3;

public final class i0_2 {
    public static int d0 = android.os.Build.VERSION.SDK_INT;

    private i0_2() {}

    /** The player's listeners and the events sent to them (ListenerSet). */
    public static final class Listeners {
        public final java.util.List<Object> listeners = new java.util.ArrayList<>();
        /** Event flags sent, in order. */
        public final java.util.List<Integer> sentFlags = new java.util.ArrayList<>();

        /** Sends one event to every listener. */
        public void l(int eventFlag, Object event) {
            sentFlags.add(eventFlag);
            if (event instanceof com.vungle.ads.c0_2) {
                for (Object listener : new java.util.ArrayList<>(listeners)) {
                    ((com.vungle.ads.c0_2) event).invoke(listener);
                }
            }
        }
    }

    /** Pending operation acks, discontinuity reason and flag, play-when-ready change reason. */
    public int C;
    public int D;
    public boolean E;
    public int F;
    public l0_2.PlaybackInfo a0;
    /** The masked window index (-1 = none) and position. */
    public int b0 = -1;
    public long c0;
    /** The playlist entries, one per child timeline. */
    public final java.util.List<h0_2> n = new java.util.ArrayList<>();
    public final v2_2.Period m = new v2_2.Period();
    /** The analytics collector. */
    public Object q;
    public final Listeners k = new Listeners();
    /** The last update's discontinuity flag and position (us). */
    public boolean lastPositionDiscontinuity;
    public long lastDiscontinuityPositionUs;

    public i0_2(l0_2.PlaybackInfo playbackInfo, Object analyticsCollector) {
        this.a0 = playbackInfo;
        this.q = analyticsCollector;
    }

    /** Applies a new playback info (updatePlaybackInfo). */
    public void D(l0_2.PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs) {
        a0 = playbackInfo;
        lastPositionDiscontinuity = positionDiscontinuity;
        lastDiscontinuityPositionUs = discontinuityPositionUs;
    }
}
