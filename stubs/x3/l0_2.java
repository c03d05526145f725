// Stand-in for the media library's PlaybackInfoUpdate (R8 name x3.l0_2): a new playback info and the acks and reasons it carries.
package x3;

public final class l0_2 {
    /** The period being played (MediaPeriodId): its uid, and its ad group (-1 when not an ad). */
    public static final class PeriodId {
        public final Object a;
        public final int adGroupIndex;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.a = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        /** Whether this period is an ad. */
        public boolean a() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            // Compares uid and ad group only; the library's MediaPeriodId also compares ad index
            // and window sequence number.
            if (!(o instanceof PeriodId)) {
                return false;
            }
            PeriodId other = (PeriodId) o;
            return java.util.Objects.equals(a, other.a) && adGroupIndex == other.adGroupIndex;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(a) * 31 + adGroupIndex;
        }
    }

    /** The player's state (PlaybackInfo): timeline, period, discontinuity start (d) and position (r), in us. */
    public static final class PlaybackInfo {
        public final v2_2 a;
        public final PeriodId b;
        public final long d;
        public final long r;

        public PlaybackInfo(v2_2 timeline, PeriodId periodId, long discontinuityStartPositionUs, long positionUs) {
            this.a = timeline;
            this.b = periodId;
            this.d = discontinuityStartPositionUs;
            this.r = positionUs;
        }
    }

    public final PlaybackInfo b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;

    public l0_2(PlaybackInfo playbackInfo) {
        this.b = playbackInfo;
    }
}
