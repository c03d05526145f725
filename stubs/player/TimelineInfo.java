// Stand-in for the media library's Timeline.Window (renamed package): one window's fields, set at once.
package player;

/**
 * Has no toBundle or CREATOR, unlike the library's window, so nothing here reads or writes the
 * FIELD_ keys and set only stores its arguments.
 */
public final class TimelineInfo implements Bundleable {
    public static final Object UNSPECIFIED_REGION = new Object();

    public static final String FIELD_CURRENT_AD = "1";
    public static final String FIELD_CONTENT_POSITION_MS = "2";
    public static final String FIELD_BUFFERED_POSITION_MS = "3";
    public static final String FIELD_TOTAL_BUFFERED_DURATION_MS = "4";
    public static final String FIELD_IS_PLAYING_AD = "5";
    public static final String FIELD_IS_LOADING = "6";
    public static final String FIELD_PLAYER_ERROR = "7";
    public static final String FIELD_HAS_PLAYER_ERROR = "8";
    public static final String FIELD_REQUESTED_CONTENT_POSITION_MS = "9";
    public static final String FIELD_DISCONTINUITY_POSITION_MS = "a";
    public static final String FIELD_DISCONTINUITY_REASON = "b";
    public static final String FIELD_STATE = "c";
    public static final String FIELD_EVENT_TIME_MS = "d";

    public Object region;
    public AdInfo currentAd;
    public Object manifest;
    public long contentPositionMs;
    public long bufferedPositionMs;
    public long totalBufferedDurationMs;
    public boolean isPlayingAd;
    public boolean isLoading;
    public PlaybackError playerError;
    public boolean hasPlayerError;
    public long requestedContentPositionMs;
    public long discontinuityPositionMs;
    public int discontinuityReason;
    public int state;
    public long eventTimeMs;

    public TimelineInfo set(Object region, AdInfo currentAd, Object manifest, long contentPositionMs,
            long bufferedPositionMs, long totalBufferedDurationMs, boolean isPlayingAd, boolean isLoading,
            PlaybackError playerError, long requestedContentPositionMs, long discontinuityPositionMs,
            int discontinuityReason, int state, long eventTimeMs) {
        // set never assigns hasPlayerError, so that field keeps its earlier value (false on a new
        // object) whether or not playerError is null.
        this.region = region;
        this.currentAd = currentAd;
        this.manifest = manifest;
        this.contentPositionMs = contentPositionMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
        this.isPlayingAd = isPlayingAd;
        this.isLoading = isLoading;
        this.playerError = playerError;
        this.requestedContentPositionMs = requestedContentPositionMs;
        this.discontinuityPositionMs = discontinuityPositionMs;
        this.discontinuityReason = discontinuityReason;
        this.state = state;
        this.eventTimeMs = eventTimeMs;
        return this;
    }
}
