// Stand-in for an InMobi SDK banner result (R8 name com.inmobi.ads.banner.a_2): the loaded banner's meta info.
package com.inmobi.ads.banner;

import com.inmobi.ads.AdMetaInfo;

public class a_2 {
    public final AdMetaInfo info;

    public a_2(AdMetaInfo info) {
        this.info = info;
    }
}
