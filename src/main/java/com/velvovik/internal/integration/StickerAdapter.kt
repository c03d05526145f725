/*
 * Backs a RecyclerView with the static list StickerEmojiDialog.stickerResIds. There is one item
 * per id, each inflated from item_sticker and showing that drawable. sheet is only stored here,
 * and each view holder gets this adapter.
 */
package com.velvovik.internal.integration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor.dialogs.StickerEmojiDialog
import app.editor.dialogs.StickerViewHolder
import com.miniapps.draw.house.design.plan.app.R

/** The sticker grid of the sticker sheet [sheet]. */
class StickerAdapter(@JvmField val sheet: Any) : RecyclerView.Adapter<StickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        // attachToRoot is false so that the RecyclerView adds the item itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sticker, parent, false)
        return StickerViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.imgSticker.setImageResource(StickerEmojiDialog.stickerResIds[position])
    }

    override fun getItemCount(): Int = StickerEmojiDialog.stickerResIds.size
}
