/*
 * Shows content in a bottom sheet dialog. The first content call inflates a wrapper layout holding
 * a CoordinatorLayout, then adds a content frame driven by a ConsentSheetBehavior and registers a
 * holder in the behavior's callback list. Every setContentView overload goes through
 * attachContent, which places the view in the frame, wires the outside touch area and
 * accessibility, and gives the wrapper to the platform dialog. The cancelable flag is mirrored
 * into the behavior's hideable flag. cancel may move the sheet to state 5 rather than close the
 * dialog at once.
 */
package com.velvovik.internal.consent;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.miniapps.draw.house.design.plan.app.R;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class ConsentBottomSheetDialog extends Dialog {

    /**
     * Null until ensureInflated runs. onStart and setCancelable skip it while it is null, and
     * cancel inflates first.
     */
    public ConsentSheetBehavior behavior;
    public FrameLayout wrapper;
    public CoordinatorLayout coordinator;
    public FrameLayout contentFrame;
    /**
     * When true, cancel moves the sheet to state 5 first instead of closing the dialog.
     */
    public boolean hideOnCancel;
    /**
     * Kept in step with the behavior's hideable flag. The accessibility delegate reads it to
     * decide whether the sheet may be dismissed.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * Records that setCanceledOnTouchOutside has been called at least once, separately from the
     * value passed.
     */
    public boolean canceledOnTouchOutsideSet;
    public ConsentDialogHolder listener;

    public boolean dismissWithAnimation;

    public ConsentBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.listener = new ConsentDialogHolder(this);
    }

    public final void setDismissWithAnimation(boolean dismissWithAnimation) {
        this.dismissWithAnimation = dismissWithAnimation;
    }

    public final FrameLayout attachContent(View view, int layoutResId, ViewGroup.LayoutParams params) {
        ensureInflated();
        CoordinatorLayout layout = (CoordinatorLayout) wrapper.findViewById(R.id.coordinator);
        // A layout id is inflated only when no view is given. Inflating against the coordinator
        // with attachToRoot false gives the view that parent's layout params without adding it
        // there.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, layout, false);
        }
        // Old content is removed first, so each setContentView call replaces the content instead
        // of stacking views.
        contentFrame.removeAllViews();
        if (params == null) {
            contentFrame.addView(view);
        } else {
            contentFrame.addView(view, params);
        }
        // The outside click listener, the frame's accessibility delegate and its touch blocker are
        // set again on every call. The blocker's onTouch consumes every touch on the content
        // frame.
        layout.findViewById(R.id.touch_outside).setOnClickListener(new androidx.appcompat.app.TouchOutsideListener(this, 2));
        ViewCompat.setAccessibilityDelegate(contentFrame, new ConsentAccessibilityDelegate(this, 0));
        contentFrame.setOnTouchListener(new ConsentTouchBlocker(0));
        return wrapper;
    }

    public final void ensureInflated() {
        // The setup runs once. Later calls return at once because wrapper is then set.
        if (this.wrapper == null) {
            this.wrapper = (FrameLayout) View.inflate(this.getContext(), R.layout.cas_design_bottom_sheet_dialog, null);
            this.coordinator = (CoordinatorLayout) this.wrapper.findViewById(R.id.coordinator);
            this.contentFrame = new FrameLayout(this.wrapper.getContext());
            this.behavior = new ConsentSheetBehavior(this.wrapper.getContext());
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.setBehavior(this.behavior);
            this.coordinator.addView(this.contentFrame, params);
            ArrayList callbacks = this.behavior.callbacks;
            ConsentDialogHolder listener = this.listener;
            // The contains check keeps the holder from being added to the callback list twice.
            if (!callbacks.contains(listener)) {
                callbacks.add(listener);
            }
            // The behavior starts with the current cancelable value, so a setCancelable call made
            // before inflation still takes effect.
            this.behavior.setHideable(this.cancelable);
        }
    }

    @Override
    public final void cancel() {
        // Inflates on demand so behavior is never null below.
        if (this.behavior == null) {
            ensureInflated();
        }
        ConsentSheetBehavior behavior = this.behavior;
        // Example: with hideOnCancel true and the sheet in state 4, cancel sets state 5 and leaves
        // the dialog open. Once the state reads 5, a later cancel closes the dialog through the
        // platform.
        if (hideOnCancel && behavior.state != 5) {
            behavior.setState(5);
        } else {
            super.cancel();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both views are told to fit system windows. A view that has not been inflated yet is
        // skipped.
        if (this.getWindow() != null) {
            if (wrapper != null) {
                wrapper.setFitsSystemWindows(true);
            }
            if (coordinator != null) {
                coordinator.setFitsSystemWindows(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setStatusBarColor(0);
            window.addFlags(Integer.MIN_VALUE);
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ConsentSheetBehavior behavior = this.behavior;
        // A sheet left in state 5 is moved to state 4 each time the dialog starts.
        if (behavior != null && behavior.state == 5) {
            behavior.setState(4);
        }
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The behavior is touched only when the value changes. Before inflation, ensureInflated
        // picks up the stored value.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            ConsentSheetBehavior behavior = this.behavior;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling outside-touch cancel also sets the cancelable field without going through
        // setCancelable, so the behavior's hideable flag is left as it was.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void setContentView(int layoutResId) {
        // Every overload hands the wrapper, not the given view, to the platform dialog.
        super.setContentView(attachContent(null, layoutResId, null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(attachContent(view, 0, null));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(attachContent(view, 0, params));
    }
}
