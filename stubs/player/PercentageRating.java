// Stand-in for the media library's rating read by type 2 (renamed package): up to maxStars, unrated without a value.
package player;

import app.validators.DispatchingValidator;

public final class PercentageRating extends Rating {
    public static final String FIELD_MAX_STARS = "1";
    public static final String FIELD_PERCENT = "2";
    public static final BundleCreator CREATOR = new DispatchingValidator(5);

    public final int maxStars;
    public final float percent;

    public PercentageRating(int maxStars) {
        this(maxStars, -1f);
    }

    public PercentageRating(int maxStars, float percent) {
        this.maxStars = maxStars;
        this.percent = percent;
    }

    public boolean isRated() {
        return percent != -1f;
    }
}
