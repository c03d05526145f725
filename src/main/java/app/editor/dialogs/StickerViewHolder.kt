/*
 * Holds one sticker cell's ImageView and, once when the holder is built, gives the cell a click
 * listener made from the adapter's dialog and this holder.
 */
package app.editor.dialogs

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvovik.internal.integration.StickerAdapter
import com.miniapps.draw.house.design.plan.app.R
import editor.ui.EditorClickListener

class StickerViewHolder(adapter: StickerAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgSticker: ImageView = itemView.findViewById(R.id.imgSticker)

    companion object {
        const val TYPE_STICKER = 0
    }

    init {
        // adapter.sheet must hold a StickerEmojiDialog, or building the holder throws
        // ClassCastException.
        val dialog = adapter.sheet as StickerEmojiDialog
        // The listener is attached once per holder, so a recycled holder keeps it.
        itemView.setOnClickListener(EditorClickListener(3, dialog, this))
    }
}
