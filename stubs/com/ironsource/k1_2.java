// Stand-in for the ironSource SDK's banner listener holder: the listener and the default ad info.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class k1_2 {
    public AdInfo a;
    public LevelPlayBannerListener d;
}
