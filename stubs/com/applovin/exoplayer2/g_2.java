// Stand-in for AppLovin's relocated media library Bundleable (com.applovin.exoplayer2.g_2) and its Creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle_2(Bundle bundle);
    }
}
