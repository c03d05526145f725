// Stand-in for the ironSource SDK's banner layout: holds the banner ad whose view it presents.
package com.ironsource;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class y6 extends FrameLayout {
    public interface BannerAd {
        View getPresentingView();
        void a(String label, String message);
    }

    public BannerAd b;

    public y6(Context context) {
        super(context);
    }
}
