// Stand-in for a Yandex Mobile Ads SDK view helper (com.yandex.mobile.ads.impl.bu1): applies the flag posted to it as the view group's enabled state.
package com.yandex.mobile.ads.impl;

import android.view.ViewGroup;

public final class bu1 {
    private bu1() {}

    public static void c(ViewGroup group, boolean enabled) {
        group.setEnabled(enabled);
    }
}
