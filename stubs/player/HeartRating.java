// Stand-in for the media library's rating read by type 3 (renamed package): unrated, or rated selected/not.
package player;

import app.validators.DispatchingValidator;

public final class HeartRating extends Rating {
    public static final String FIELD_IS_RATED = "1";
    public static final String FIELD_IS_HEART_SELECTED = "2";
    public static final BundleCreator CREATOR = new DispatchingValidator(6);

    public final boolean isRated;
    public final boolean isSelected;

    public HeartRating() {
        isRated = false;
        isSelected = false;
    }

    public HeartRating(boolean isSelected) {
        isRated = true;
        this.isSelected = isSelected;
    }
}
