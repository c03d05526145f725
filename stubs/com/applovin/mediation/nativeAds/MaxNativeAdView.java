// Stand-in for the AppLovin MAX SDK's MaxNativeAdView: the container a MAX native ad is rendered into.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** Posted after the view's assets change: lays the view out and redraws it. */
    public static void a(MaxNativeAdView view) {
        view.requestLayout();
        view.invalidate();
    }
}
