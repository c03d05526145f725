// Stand-in for the obfuscated media library copy's Rating (x3.l2_2): type 0 heart-style (u0_2), 1 percentage (x1_2).
package x3;

import app.validators.TypedDispatcher;

public abstract class l2_2 implements h_2 {
    public static final String b = "0";
    public static final g_2 c = bundle -> {
        int type = bundle.getInt(b, -1);
        if (type == 0) {
            return new TypedDispatcher(23).fromBundle(bundle);
        } else if (type == 1) {
            return new TypedDispatcher(29).fromBundle(bundle);
        }
        // ExoPlayer also reads star and thumb ratings.
        throw new IllegalArgumentException("Unknown RatingType: " + type);
    };
}
