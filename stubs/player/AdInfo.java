// Stand-in for the media library's item description held by a timeline window (renamed package; not an ad network's AdInfo).
package player;

public final class AdInfo implements Bundleable {
    public static final AdInfo EMPTY = new AdInfo("");
    public static final BundleCreator CREATOR = bundle -> new AdInfo(bundle.getString("0", ""));

    public final String id;

    public AdInfo(String id) {
        this.id = id;
    }
}
