// Stand-in for the ironSource SDK's LevelPlay banner listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayBannerListener {
    void onAdScreenDismissed(AdInfo adInfo);
}
