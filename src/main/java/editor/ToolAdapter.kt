/*
 * Lists four editor tools, shape, text, eraser and sticker, with labels read from string resources
 * when the adapter is built. Each row shows items[position].name, and taps are handled by the
 * listener that each ToolViewHolder attaches.
 */
package editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.housedesigngz.activities.ui.EditorActivity
import com.miniapps.draw.house.design.plan.app.R

/** The editor's tool list; a tap goes to EditorClickListener(2). */
class ToolAdapter(val activity: EditorActivity) : RecyclerView.Adapter<ToolViewHolder>() {

    /**
     * This order fixes positions to ToolType ordinals, so position 1 is TEXT.
     */
    val items: List<ToolModel> = listOf(
        ToolModel(activity.getString(R.string.tool_shape), ToolType.SHAPE),
        ToolModel(activity.getString(R.string.tool_text), ToolType.TEXT),
        ToolModel(activity.getString(R.string.tool_eraser), ToolType.ERASER),
        ToolModel(activity.getString(R.string.tool_sticker), ToolType.STICKER)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tool, parent, false)
        return ToolViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.txtTool.text = items[position].name
    }

    override fun getItemCount(): Int = items.size
}
