// Stand-in for the media library's TrackGroup (renamed package): an id and the formats of its tracks.
package source;

import app.validators.DispatchingValidator;
import player.Bundleable;
import player.Format;

public final class TrackGroup implements Bundleable {
    public static final String FIELD_TRACK_FORMATS = "0";
    public static final String FIELD_ID = "1";
    public static final DispatchingValidator CREATOR = new DispatchingValidator(25);

    public final String id;
    public final int length;
    private final Format[] formats;

    /**
     * Accepts an empty formats array, unlike the media library's TrackGroup, which rejects it.
     */
    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats.clone();
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
