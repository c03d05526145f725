// Stand-in for the Google Mobile Ads SDK's AdSize: fixed and adaptive banner sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Anchored adaptive size for the width: the height is 15.6% of the width in portrait (10% in
     * landscape), kept between 50 (32 in landscape) and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        int height = landscape ? Math.round(width * 0.10f) : Math.round(width * 0.15625f);
        return new AdSize(width, Math.max(landscape ? 32 : 50, Math.min(90, height)));
    }

    /** Inline adaptive size: the width and the height limit, at least 32 dp. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.max(32, maxHeight));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
