package app.editor.dialogs

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvovik.internal.integration.l_2
import com.miniapps.draw.house.design.plan.app.R
import editor.ui.EditorClickListener

class StickerViewHolder(adapter: l_2, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgSticker: ImageView = itemView.findViewById(R.id.imgSticker)

    companion object {
        const val TYPE_STICKER = 0
    }

    init {
        // adapter.e must hold a StickerEmojiDialog, or building the holder throws
        // ClassCastException.
        val dialog = adapter.e as StickerEmojiDialog
        itemView.setOnClickListener(EditorClickListener(3, dialog, this))
    }
}
