/*
 * Holds one tool row's label and wires a click listener with code 2, passing the adapter and this
 * holder. The !! throws if item_tool lacks txtTool.
 */
package editor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miniapps.draw.house.design.plan.app.R
import editor.ui.EditorClickListener

class ToolViewHolder(adapter: ToolAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtTool: TextView = itemView.findViewById(R.id.txtTool)!!

    companion object {
        const val TYPE_TOOL = 0
    }

    init {
        itemView.setOnClickListener(EditorClickListener(2, adapter, this))
    }
}
