package app.editor.dialogs

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.example.housedesigngz.activities.ui.EditorActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(val dialog: StickerEmojiDialog) : CustomTarget<Bitmap>(256, 256) {

    /**
     * Throws if dialog.host is null or is not an EditorActivity.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val photoEditor = (dialog.host!! as EditorActivity).mPhotoEditor
        // Add the loaded bitmap to the editor as a sticker that can be moved, scaled and rotated.
        // Each loaded bitmap becomes a new sticker; nothing here removes earlier ones.
        photoEditor.addImage(resource)
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }

}
