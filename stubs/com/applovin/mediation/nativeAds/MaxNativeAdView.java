// Stand-in for the AppLovin MAX MaxNativeAdView: the native ad's layout, re-laid out when its assets change.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** Posted after the assets are bound: lays the view out again. */
    public static void a(MaxNativeAdView view) {
        view.requestLayout();
    }
}
