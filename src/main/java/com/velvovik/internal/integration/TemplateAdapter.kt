/*
 * Fills a RecyclerView grid from a list of DataClass items. Each cell inflates item_template,
 * shows the item's image resource and gets a click listener built from its holder and item.
 */
package com.velvovik.internal.integration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.housedesigngz.activities.dataclass.DataClass
import com.miniapps.draw.house.design.plan.app.R
import editor.ui.EditorClickListener
import editor.ui.ImageViewHolder

/** The templates grid: one picture per cell; a tap goes to EditorClickListener(0). [kind] 0 is the only kind. */
class TemplateAdapter(private val items: ArrayList<DataClass>, private val kind: Int) :
    RecyclerView.Adapter<ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed
        // only so the layout's params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        holder.imageView.setImageResource(item.image)
        // The listener is set again on every bind because holders are recycled, so a reused cell
        // opens its current item, not the one it first showed.
        holder.itemView.setOnClickListener(EditorClickListener(0, holder, item))
    }

    override fun getItemCount(): Int = items.size
}
