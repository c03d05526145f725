/*
 * A bottom sheet that shows the sticker drawables in stickerResIds as a three-column grid.
 * setupDialog inflates the layout, attaches sheetCallback to the sheet's BottomSheetBehavior,
 * makes the sheet background transparent and fills the grid with a StickerAdapter built from this
 * dialog. host must be set before a sticker bitmap finishes loading, because BitmapTarget reads it
 * with !! and casts it to EditorActivity.
 */
package app.editor.dialogs

import android.app.Dialog
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvovik.internal.integration.StickerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miniapps.draw.house.design.plan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as SheetDialogFragment

class StickerEmojiDialog : SheetDialogFragment() {

    val sheetCallback = SheetCallback(this, 0)
    var host: EditorHost? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val view = View.inflate(context, R.layout.fragment_bottom_sticker_emoji_dialog, null)
        dialog.setContentView(view)
        // The parent only exists once setContentView has run, and its params are CoordinatorLayout
        // params, so this cast depends on that order.
        val layoutParams = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        // The is check alone already rules out null; a sheet without a BottomSheetBehavior just
        // gets no callback.
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(sheetCallback)
        }
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        val rvEmoji: RecyclerView = view.findViewById(R.id.rvEmoji)
        rvEmoji.layoutManager = GridLayoutManager(activity, 3)
        rvEmoji.adapter = StickerAdapter(this)
        rvEmoji.setHasFixedSize(true)
        // With the cache as large as the list (14), every cell stays cached once created.
        rvEmoji.setItemViewCacheSize(stickerResIds.size)
    }

    companion object {

        /**
         * The order here sets the grid order; 14 entries in three columns give four full rows plus
         * a row of two.
         */
        val stickerResIds = arrayOf(
            R.drawable.ss1,
            R.drawable.ss2,
            R.drawable.ss3,
            R.drawable.ss4,
            R.drawable.ss5,
            R.drawable.ss6,
            R.drawable.ss7,
            R.drawable.ss8,
            R.drawable.ss9,
            R.drawable.ss10,
            R.drawable.ss11,
            R.drawable.ss12,
            R.drawable.ss13,
            R.drawable.ss14,
        )

    }
}
