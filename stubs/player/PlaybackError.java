// Stand-in for the media library's playback error (renamed package): an error code and message.
package player;

public final class PlaybackError extends Exception implements Bundleable {
    public static final BundleCreator CREATOR =
            bundle -> new PlaybackError(bundle.getInt("0", 0), bundle.getString("1"));

    public final int errorCode;

    public PlaybackError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
