// Stand-in for the media library's Timeline.Period (renamed package): one period's fields, set at once.
package player;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

/**
 * Has no toBundle or CREATOR, unlike the library's period, so nothing here reads or writes the
 * FIELD_ keys and set only stores its arguments.
 */
public final class TimelineEvent implements Bundleable {
    public static final String FIELD_SHOWN_AD_GROUP_INDEX = "0";
    public static final String FIELD_NEXT_AD_GROUP_DURATION_US = "1";
    public static final String FIELD_LAST_SHOWN_AD_GROUP_REMAINING_DURATION_US = "2";
    public static final String FIELD_IS_ENDED = "3";
    public static final String FIELD_AD_PLAYBACK_STATE = "4";

    public Object id;
    public Object uid;
    public int shownAdGroupIndex;
    public long nextAdGroupDurationUs;
    public long lastShownAdGroupRemainingDurationUs;
    public AdPlaybackState adPlaybackState;
    public boolean isEnded;

    public TimelineEvent set(Object id, Object uid, int shownAdGroupIndex, long nextAdGroupDurationUs,
            long lastShownAdGroupRemainingDurationUs, AdPlaybackState adPlaybackState, boolean isEnded) {
        this.id = id;
        this.uid = uid;
        this.shownAdGroupIndex = shownAdGroupIndex;
        this.nextAdGroupDurationUs = nextAdGroupDurationUs;
        this.lastShownAdGroupRemainingDurationUs = lastShownAdGroupRemainingDurationUs;
        this.adPlaybackState = adPlaybackState;
        this.isEnded = isEnded;
        return this;
    }
}
