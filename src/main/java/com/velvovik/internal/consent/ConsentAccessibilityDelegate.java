/*
 * One accessibility delegate serves several widgets and picks its behavior in each override by a
 * mode fixed at construction, casting target to the type that mode expects. Modes 0 and 2 report a
 * dialog node as dismissable only while it may be dismissed, and cancel the dialog on
 * ACTION_DISMISS. Mode 3 gives a toggle group button its column as a collection item. Modes 4 and
 * 5 report checkable state, and mode 6 handles dismiss on a side sheet behavior. A target of the
 * wrong type for its mode fails with ClassCastException when the delegate is used.
 */
package com.velvovik.internal.consent;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ConsentAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Selects the branch in every override. A value a method does not list falls to that method's
     * default branch.
     */
    public final int mode;
    /**
     * The type the mode casts this to: ConsentBottomSheetDialog for 0, BottomSheetDialog for 2,
     * MaterialButtonToggleGroup for 3, CheckableImageButton for 4, NavigationMenuItemView for 5,
     * SideSheetBehavior for 6.
     */
    public final Object target;

    public ConsentAccessibilityDelegate(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only mode 4 adds to the event, copying the button's checked state so the event carries
        // it.
        switch (this.mode) {
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Object obj = this.target;
        switch (this.mode) {
            case 0: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo nodeInfo = info.unwrap();
                // ACTION_DISMISS is offered, and the node marked dismissable, only while the
                // dialog is cancelable. Otherwise the node is explicitly not dismissable.
                if (((ConsentBottomSheetDialog) obj).cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    nodeInfo.setDismissable(true);
                } else {
                    nodeInfo.setDismissable(false);
                }
                return;
            }
            case 2: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo nodeInfo = info.unwrap();
                // Mode 2 uses the sheet behavior's hideable flag in place of a cancelable field,
                // so a sheet that cannot be hidden is reported as not dismissable.
                if (((BottomSheetDialog) obj).getBehavior().isHideable()) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    nodeInfo.setDismissable(true);
                } else {
                    nodeInfo.setDismissable(false);
                }
                return;
            }
            case 3: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                // The column index counts the earlier children that are MaterialButton and not
                // gone. A host third in line after two such buttons gets column 2.
                int position;
                if (host instanceof MaterialButton) {
                    position = 0;
                    // The loop stops at the host, so buttons after it never change its index.
                    for (int i = 0; i < materialButtonToggleGroup.getChildCount(); i++) {
                        if (materialButtonToggleGroup.getChildAt(i) == host) {
                            // The arguments are row 0, row span 1, column position, column span 1,
                            // not a heading, and selected when checked. This places every button
                            // in one row and marks it selected while it is checked.
                            AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(0,
                                    1, position, 1, false, ((MaterialButton) host).isChecked());
                            info.unwrap().setCollectionItemInfo(itemInfo);
                            return;
                        }
                        if (materialButtonToggleGroup.getChildAt(i) instanceof MaterialButton
                                && materialButtonToggleGroup.getChildAt(i).getVisibility() != View.GONE) {
                            position++;
                        }
                    }
                }
                // Reached when the host was not found among the group's children. Its column is
                // then given as -1.
                position = -1;
                AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(0,
                        1, position, 1, false, ((MaterialButton) host).isChecked());
                info.unwrap().setCollectionItemInfo(itemInfo);
                return;
            }
            case 4: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                AccessibilityNodeInfo nodeInfo = info.unwrap();
                // Whether the node is checkable follows the button's isCheckable(), not the checked
                // state.
                nodeInfo.setCheckable(checkableImageButton.isCheckable());
                nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            }
            case 5:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // A menu item view with no item data is reported as not checkable.
                info.unwrap().setCheckable(((NavigationMenuItemView) obj).getItemData() != null
                        && ((NavigationMenuItemView) obj).getItemData().isCheckable());
                return;
            // Any unlisted mode always offers ACTION_DISMISS and reports the node as dismissable,
            // with no cancelable check.
            default:
                // Modes 1 and 6 also land here during node setup, so a side sheet node is always
                // reported as dismissable.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                info.unwrap().setDismissable(true);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Starts true so the early returns after a cancel, and mode 6's dismiss, report the action
        // as consumed.
        boolean handled = true;
        Object object = this.target;
        switch (this.mode) {
            // ACTION_DISMISS cancels the dialog only when it is cancelable. Otherwise the action
            // passes to the base delegate and is not consumed here.
            case 0:
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                    ConsentBottomSheetDialog dialog = (ConsentBottomSheetDialog) object;
                    if (dialog.cancelable) {
                        // This calls ConsentBottomSheetDialog.cancel. When hideOnCancel is set and
                        // the sheet is not in state 5, that method moves the sheet to state 5
                        // instead of closing the dialog.
                        dialog.cancel();
                        return handled;
                    }
                }
                handled = super.performAccessibilityAction(host, action, args);
                return handled;
            case 2:
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                    BottomSheetDialog dialog = (BottomSheetDialog) object;
                    // Same rule as mode 0, but using the behavior's hideable flag. A sheet that
                    // cannot be hidden lets the action pass to the base delegate.
                    if (dialog.getBehavior().isHideable()) {
                        dialog.cancel();
                        return handled;
                    }
                }
                handled = super.performAccessibilityAction(host, action, args);
                return handled;
            // In this mode ACTION_DISMISS always moves the controller to state 3 and reports
            // handled. Other actions go to the base delegate.
            case 6:
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                    ((SideSheetBehavior) object).setState(3);
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            default:
                // Every other mode, including 3, 4 and 5, leaves all actions to the base delegate.
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
