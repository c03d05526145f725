// Stand-in for the media library's AdPlaybackState.AdGroup (renamed package): one ad break's ads and their states.
package ads;

import android.net.Uri;

import app.validators.DispatchingValidator;
import player.BundleCreator;
import player.Bundleable;

public final class AdGroup implements Bundleable {
    public static final String FIELD_TIME_US = "0";
    public static final String FIELD_COUNT = "1";
    public static final String FIELD_URIS = "2";
    public static final String FIELD_STATES = "3";
    public static final String FIELD_DURATIONS_US = "4";
    public static final String FIELD_CONTENT_DURATION_US = "5";
    public static final String FIELD_IS_SERVER_SIDE_INSERTED = "6";
    public static final String FIELD_ORIGINAL_COUNT = "7";
    public static final BundleCreator CREATOR = new DispatchingValidator(28);

    public final long timeUs;
    public final int count;
    public final int originalCount;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentDurationUs;
    public final boolean isServerSideInserted;

    /**
     * This constructor does not check that states and uris have the same length, unlike the media
     * library's AdGroup, which throws IllegalArgumentException when they differ.
     */
    public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
            long contentDurationUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentDurationUs = contentDurationUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
