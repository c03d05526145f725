// Stand-in for the media library's rating read by type 0 (renamed package): unrated, or thumbs up/down.
package player;

public final class ThumbRating extends Rating {
    public static final BundleCreator CREATOR = bundle -> {
        if (bundle.getInt(KEY_RATING_TYPE, -1) != 0) {
            throw new IllegalArgumentException();
        }
        return bundle.getBoolean("1", false) ? new ThumbRating(bundle.getBoolean("2", false)) : new ThumbRating();
    };

    public final boolean isRated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        isRated = false;
        isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        isRated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
