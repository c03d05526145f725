// Stand-in for the Unity Ads SDK's BannerView: the banner a Unity callback reports about (only passed through by the SDK core).
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId) {
        // This stub drops the placement id; Unity's BannerView keeps it and returns it from
        // getPlacementId.
        super(activity);
    }
}
