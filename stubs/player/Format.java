// Stand-in for the media library's Format (renamed package): a track's id and MIME type.
package player;

public final class Format implements Bundleable {
    public static final BundleCreator CREATOR =
            bundle -> new Format(bundle.getString("0"), bundle.getString("1"));

    public final String id;
    public final String sampleMimeType;

    public Format(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
