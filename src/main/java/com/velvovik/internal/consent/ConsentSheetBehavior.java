/*
 * A CoordinatorLayout behavior that lays out the sheet with the parent and keeps a weak reference
 * to it. On each layout and each state change it moves the sheet by an offset to the slot for the
 * current state. Reaching state 5 cancels the dialog of each ConsentDialogHolder among the
 * callbacks. hideable gates state 5, and turning it off while hidden moves the sheet back to 4.
 */
package com.velvovik.internal.consent;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The consent sheet's behavior: keeps the sheet at the bottom of its coordinator while expanded
 * or collapsed (3, 4) and below it while hidden (5). Moving to 5 cancels the dialogs in callbacks.
 */
public class ConsentSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public int state = 4;
    public boolean hideable;
    public boolean draggable = true;
    public final ArrayList<Object> callbacks = new ArrayList<>();
    public Reference<View> viewRef;

    public ConsentSheetBehavior(Context context) {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // The reference is weak, so the behavior does not keep a detached sheet alive. setState
        // reads it and falls back when it has been cleared.
        viewRef = new WeakReference<>(child);
        placeSheet(this, child, state, false);
        return true;
    }

    public void setState(int newState) {
        // A repeat of the current state is ignored, and 5 is refused unless hideable, so a
        // non-hideable sheet stays visible.
        if (newState == state || (newState == 5 && !hideable)) {
            return;
        }
        state = newState;
        View view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            placeSheet(this, view, newState, false);
        } else if (newState == 5) {
            notifyHidden();
        }
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && state == 5) {
            setState(4);
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /** Places the sheet view for a state (the sheet does not animate). */
    public static void placeSheet(ConsentSheetBehavior behavior, View view, int state, boolean animate) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Example: with a parent 1000 high and a sheet 400 high, states 3 and 4 put the sheet's
        // top at 600, and state 5 puts it at 1000, just below. A sheet taller than the parent is
        // clamped to top 0.
        int top = state == 5 ? parent.getHeight() : Math.max(0, parent.getHeight() - view.getHeight());
        // The offset is the difference from the current top, so placing the sheet twice in the
        // same state moves it by 0.
        ViewCompat.offsetTopAndBottom(view, top - view.getTop());
        if (state == 5) {
            behavior.notifyHidden();
        }
    }

    private void notifyHidden() {
        // The loop iterates a copy, so a cancel callback that changes the list does not break it.
        for (Object callback : new ArrayList<>(callbacks)) {
            if (callback instanceof ConsentDialogHolder) {
                ((ConsentDialogHolder) callback).dialog.cancel();
            }
        }
    }
}
