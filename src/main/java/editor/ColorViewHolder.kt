/*
 * Holds one swatch view and attaches an EditorClickListener with code 1, passing the adapter and
 * this holder. The !! throws if item_color lacks colorPickerView.
 */
package editor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miniapps.draw.house.design.plan.app.R
import editor.ui.EditorClickListener

class ColorViewHolder(adapter: ColorAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val colorPickerView: View = itemView.findViewById(R.id.colorPickerView)!!

    companion object {
        const val TYPE_COLOR = 0
    }

    init {
        itemView.setOnClickListener(EditorClickListener(1, adapter, this))
    }
}
