// Stand-in for the Yandex Mobile Ads SDK's MediaView: the view a native ad's main creative is drawn into.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
