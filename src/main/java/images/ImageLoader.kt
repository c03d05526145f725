/*
 * Loads the image at the uri into the view asynchronously through Glide.
 */
package images

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    @JvmStatic
    fun load(uri: Uri, view: ImageView) {
        Glide.with(view).load(uri).into(view)
    }
}
