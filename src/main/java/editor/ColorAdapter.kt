/*
 * Supplies a horizontal row of ten fixed colour swatches. Each position's view is filled with
 * colors[position], and the ColorPickerListener set through setListener tells the click handler
 * which dialog owns the row.
 */
package editor

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miniapps.draw.house.design.plan.app.R

/** A row of colour swatches; a tap goes to EditorClickListener(1), which reads [onColorPickerClickListener]. */
class ColorAdapter(private val context: Context) : RecyclerView.Adapter<ColorViewHolder>() {

    /**
     * Order matters: position n shows colors[n], so position 0 is black and position 9 is the last
     * entry.
     */
    val colors: List<Int> = listOf(
        Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
        Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.rgb(255, 152, 0)
    )

    /**
     * Null until setListener is called; both dialogs here set it right after creating the adapter.
     */
    var onColorPickerClickListener: ColorPickerListener? = null

    fun setListener(listener: ColorPickerListener) {
        onColorPickerClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false)
        return ColorViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.colorPickerView.setBackgroundColor(colors[position])
    }

    override fun getItemCount(): Int = colors.size
}
