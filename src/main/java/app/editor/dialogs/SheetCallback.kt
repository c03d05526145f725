package app.editor.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the sticker sheet once it is swiped away; [kind] 0 is the only kind. */
class SheetCallback(private val dialog: StickerEmojiDialog, private val kind: Int) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the hidden state closes the sheet. Dragging or settling anywhere else keeps it
        // open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
