// Stand-in for the media library's Tracks.Group (renamed package): a track group with per-track support and selection.
package player;

import source.TrackGroup;

public final class TrackSelectionInfo implements Bundleable {
    public static final String FIELD_TRACK_GROUP = "0";
    public static final String FIELD_TRACKS = "1";
    public static final String FIELD_TRACK_SELECTED = "3";
    public static final String FIELD_ALLOW_ADAPTIVE_SELECTIONS = "4";

    public final TrackGroup trackGroup;
    public final boolean allowAdaptiveSelections;
    public final int[] tracks;
    public final boolean[] trackSelected;

    public TrackSelectionInfo(TrackGroup trackGroup, boolean allowAdaptiveSelections, int[] tracks,
            boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.allowAdaptiveSelections = allowAdaptiveSelections;
        // The library's group rejects arrays whose lengths differ from the group's; this
        // constructor checks no lengths before cloning.
        this.tracks = tracks.clone();
        this.trackSelected = trackSelected.clone();
    }
}
