// Stand-in for the ironSource SDK's ad view: a view that is shown inside the container it was
// created for.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private final ViewGroup container;

    public h_2(Context context, ViewGroup container) {
        super(context);
        this.container = container;
    }

    public static ViewGroup a(h_2 view) {
        return view.container;
    }
}
