package com.velvovik.internal.consent;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so it does not reach the views below
public final class ConsentTouchBlocker implements View.OnTouchListener {

    /**
     * The int argument is ignored; both constructors build the same listener.
     */
    public ConsentTouchBlocker(int ignored) {
    }

    public ConsentTouchBlocker() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
