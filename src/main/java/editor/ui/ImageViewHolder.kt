/*
 * Holds one RecyclerView row and finds its iv_image view once, when the holder is built.
 */
package editor.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.miniapps.draw.house.design.plan.app.R

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val imageView: ImageView = itemView.findViewById(R.id.iv_image)
}
