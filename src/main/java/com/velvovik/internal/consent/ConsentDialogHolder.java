/*
 * Links a ConsentBottomSheetDialog to the object that dialog places in its sheet behavior's
 * callback list.
 */
package com.velvovik.internal.consent;

public final class ConsentDialogHolder {

    public final ConsentBottomSheetDialog dialog;

    public ConsentDialogHolder(ConsentBottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
