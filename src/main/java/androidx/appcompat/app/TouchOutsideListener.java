/*
 * Cancels the consent bottom-sheet dialog when its outside area is clicked.
 */
package androidx.appcompat.app;

import android.view.View;

import com.velvovik.internal.consent.ConsentBottomSheetDialog;

/** Kind 2: a touch outside the consent sheet cancels a cancelable dialog. */
public final class TouchOutsideListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public TouchOutsideListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConsentBottomSheetDialog dialog = (ConsentBottomSheetDialog) target;
        // Only a cancelable dialog that is showing cancels; if canceledOnTouchOutside was never
        // set, a cancelable dialog cancels by default.
        if (dialog.cancelable && dialog.isShowing()
                && (!dialog.canceledOnTouchOutsideSet || dialog.canceledOnTouchOutside)) {
            dialog.cancel();
        }
    }
}
