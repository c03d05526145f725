/*
 * Builds the consent flow and the bottom-sheet dialog it shows. createFlow always returns a
 * UmpConsentFlow. createDialog first builds the dialog through reflection and falls back to direct
 * construction with the library style. Both paths give a non-cancelable, non-draggable, fully
 * expanded sheet with the consent layout that animates on dismiss.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miniapps.draw.house.design.plan.app.R

internal object ConsentDialogFactory {

    fun createFlow(context: Context): BaseConsentFlow {
        return UmpConsentFlow(context)
    }

    fun createDialog(context: Context): Dialog {
        return try {
            createBottomSheetDialog(context)
        } catch (_: Throwable) {
            ConsentBottomSheetDialog(context, R.style.com_velvovik_Dialog).apply {
                setCancelable(false)
                setDismissWithAnimation(true)
                setContentView(R.layout.cas_consent_layout)
                behavior.apply {
                    isDraggable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    fun createBottomSheetDialog(context: Context): Dialog {
        val dialog = BottomSheetDialog::class.java.getConstructor(Context::class.java)
            .newInstance(context)

        BottomSheetDialog::class.java.getMethod("setCancelable", Boolean::class.java)
            .invoke(dialog, false)
        BottomSheetDialog::class.java.getMethod("setDismissWithAnimation", Boolean::class.java)
            .invoke(dialog, true)
        BottomSheetDialog::class.java.getMethod("setContentView", Int::class.java)
            .invoke(dialog, R.layout.cas_consent_layout)

        val behavior = BottomSheetDialog::class.java.getMethod("getBehavior")
            .invoke(dialog)!!

        // setDraggable and setState are looked up on the behavior's runtime class. A null
        // getBehavior result throws from the !! assertion, which createDialog catches.
        behavior::class.java.apply {
            getMethod("setDraggable", Boolean::class.java)
                .invoke(behavior, false)
            getMethod("setState", Int::class.java)
                .invoke(behavior, BottomSheetBehavior.STATE_EXPANDED)
        }

        return dialog
    }
}
