// Stand-in for the media library's rating read by type 1 (renamed package): stars out of maxStars, -1 unrated.
package player;

public final class StarRating extends Rating {
    public static final BundleCreator CREATOR = bundle -> {
        if (bundle.getInt(KEY_RATING_TYPE, -1) != 1) {
            throw new IllegalArgumentException();
        }
        return new StarRating(bundle.getInt("1", 5), bundle.getFloat("2", -1f));
    };

    public final int maxStars;
    public final float starRating;

    /**
     * Unchecked here, unlike the library's StarRating, which requires maxStars above 0 and
     * starRating within 0..maxStars.
     */
    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
