/*
 * Serves two roles: logging and reporting the end of a consent request, and posting a Runnable to
 * a sheet's view. Each constructor picks a mode and the Runnable stored in action, for a consent
 * sheet, a bottom sheet or a side sheet behavior. postUpdate and postStatusUpdate store the new
 * state and post action to the sheet's view on its next animation frame, while pending stops a
 * second post as long as one is outstanding. reset clears the target and flags, then posts a
 * ConsentStatusUpdater carrying the status.
 */
package com.velvovik.internal.consent;

import android.util.Log;
import android.view.View;

import com.velvovik.internal.BaseAdManager;
import com.velvovik.internal.integration.DeferredTask;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.sdk.base.TaskExecutor;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.ViewCompat;

import java.lang.ref.Reference;

public final class ConsentFlowHandler implements BaseAdManager {
    /**
     * Set once action has been posted to the view. While it stays set, further updates only
     * replace state.
     */
    public boolean pending;
    // 0: default, 1: consent sheet, 2: bottom sheet, 3: side sheet
    public int mode;
    public Object action;
    /**
     * The latest status passed to postUpdate or postStatusUpdate. It starts at 1 for the
     * no-argument constructor and at 0 otherwise.
     */
    public int state;
    /**
     * The behavior given to the constructor, cleared by reset. postUpdate requires it to be a
     * ConsentSheetBehavior.
     */
    public Object target;
    // The remote config's consent flow mode (0 never presents), the request waiting for it, and
    // whether a flow is being presented.
    public int flowMode;
    public Object pendingRequest;
    public boolean presenting;

    public ConsentFlowHandler() {
        this.mode = 0;
        this.action = new com.bumptech.glide.l_2();
        this.state = 1;
    }

    public ConsentFlowHandler(ConsentSheetBehavior behavior) {
        this.mode = 1;
        this.target = behavior;
        this.action = new androidx.activity.SheetSettleTask(this, 13);
    }

    /**
     * The int argument is not read, so this acts the same as the one-argument constructor.
     */
    public ConsentFlowHandler(ConsentSheetBehavior behavior, int ignored) {
        this(behavior);
    }

    public ConsentFlowHandler(SideSheetBehavior sideSheetBehavior) {
        this.mode = 3;
        this.target = sideSheetBehavior;
        this.action = new DeferredTask(this, 13);
    }

    public ConsentFlowHandler(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 2;
        this.target = bottomSheetBehavior;
        this.action = new androidx.activity.SheetSettleTask(this, 18);
    }

    public ConsentFlowHandler(BottomSheetBehavior bottomSheetBehavior, int ignored) {
        this(bottomSheetBehavior);
    }

    public final String getTag() {
        throw null;
    }

    public final void logStatus(int status) {
        // Nothing is built or logged unless debug is on. Example: status 4 logs "Consent Flow:
        // Status: not required", and a code with no case, such as 7, logs "failed internal".
        if (ServiceLocator.INSTANCE.getDebugEnabled()) {
            String description;
            switch (status) {
                case 3:
                    description = "obtained";
                    break;
                case 4:
                    description = "not required";
                    break;
                case 5:
                    description = "unavailable";
                    break;
                case 12:
                    description = "failed without UI Context";
                    break;
                case 13:
                    description = "failed due to another dialog already shown";
                    break;
                default:
                    description = "failed internal";
            }
            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: " + "Status: " + description);
        }
    }

    public final void reset(int status) {
        // Clears the target and both flags before the status is handed to ConsentStatusUpdater
        // through TaskExecutor.postBackground.
        this.target = null;
        this.pending = false;
        this.presenting = false;
        TaskExecutor.INSTANCE.postBackground(new ConsentStatusUpdater(status, this));
    }

    /** Ends a request without a flow. */
    public final void finish(int status) {
        reset(status);
    }

    public final void postStatusUpdate(int status) {
        // Both branches take the same steps: read the sheet's view through reflection, and skip
        // the update entirely when that view is gone.
        switch (this.mode) {
            case 2: {
                Reference viewRef = viewRefOf(this.target);
                // With no live view, the status is not stored either.
                if (viewRef != null && viewRef.get() != null) {
                    this.state = status;
                    if (!this.pending) {
                        View view = (View) viewRefOf(this.target).get();
                        // postOnAnimation runs action on the view's next animation frame. pending
                        // turns repeated updates before then into a single post, and state holds
                        // the last status given.
                        ViewCompat.postOnAnimation(view, (Runnable) this.action);
                        this.pending = true;
                    }
                }
                return;
            }
            default: {
                Reference viewRef = viewRefOf(this.target);
                if (viewRef != null && viewRef.get() != null) {
                    this.state = status;
                    if (!this.pending) {
                        View view = (View) viewRefOf(this.target).get();
                        ViewCompat.postOnAnimation(view, (Runnable) this.action);
                        this.pending = true;
                    }
                }
                return;
            }
        }
    }

    /** The sheet view reference of a material sheet behavior (its viewRef field). */
    private static Reference viewRefOf(Object behavior) {
        // getDeclaredField sees only fields declared on the runtime class itself. Any reflective
        // failure returns null, which the caller treats as no view.
        try {
            java.lang.reflect.Field field = behavior.getClass().getDeclaredField("viewRef");
            field.setAccessible(true);
            return (Reference) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public final void postUpdate(int status) {
        // Reads viewRef directly because target is cast to ConsentSheetBehavior. The remaining
        // steps match postStatusUpdate.
        Reference viewRef = ((ConsentSheetBehavior) this.target).viewRef;
        if (viewRef != null && viewRef.get() != null) {
            this.state = status;
            if (!this.pending) {
                View view = (View) ((ConsentSheetBehavior) this.target).viewRef.get();
                ViewCompat.postOnAnimation(view, (Runnable) this.action);
                this.pending = true;
            }
        }
    }
}
