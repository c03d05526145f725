// Stand-in for the ironSource SDK's full-screen ad activity: shows ad views and finishes when the
// ad is done.
package com.ironsource;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class o1_2 extends Activity {
    public void F() {
        finish();
    }

    public void G(View view, FrameLayout.LayoutParams params) {
        addContentView(view, params);
    }
}
