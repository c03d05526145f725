/*
 * Applies a consent flow handler's stored state to the sheet it targets, after first clearing the
 * handler's pending flag. Mode 1 places a consent sheet's view directly, mode 2 sets a bottom
 * sheet's state, and any other mode sets a side sheet's.
 */
package androidx.activity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.velvovik.internal.consent.ConsentFlowHandler
import com.velvovik.internal.consent.ConsentSheetBehavior

/** A sheet's posted settle step (kinds 13, 18): moves the handler's sheet to its latest state. */
open class SheetSettleTask(private val handler: ConsentFlowHandler, private val kind: Int) : Runnable {

    override fun run() {
        handler.pending = false
        when (handler.mode) {
            1 -> {
                val behavior = handler.target as ConsentSheetBehavior
                // When the consent sheet's view is gone, nothing moves, but the flag stays
                // cleared.
                val view = behavior.viewRef?.get() ?: return
                ConsentSheetBehavior.placeSheet(behavior, view, handler.state, false)
            }
            2 -> (handler.target as BottomSheetBehavior<*>).state = handler.state
            else -> (handler.target as SideSheetBehavior<*>).state = handler.state
        }
    }
}
