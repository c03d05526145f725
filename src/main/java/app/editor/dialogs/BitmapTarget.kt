package app.editor.dialogs

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.example.housedesigngz.activities.ui.EditorActivity
import k9.e0_2
import k9.m_2
import k9.s_2
import s2.c_2

class BitmapTarget(dialog: StickerEmojiDialog) : c_2(256, 256) {

    val dialog = dialog

    /**
     * Throws if dialog.host is null or is not an EditorActivity.
     */
    override fun a(resource: Any?) {
        val image = resource as Bitmap?
        val imagePreview = (dialog.host!! as EditorActivity).mPhotoEditor as s_2
        // Wrap the loaded bitmap in a sticker view and add it to the editor
        val touchListener = m_2(imagePreview.d, imagePreview.a, imagePreview.c, true, imagePreview.h, imagePreview.b)
        val sticker = e0_2(imagePreview.a, touchListener, imagePreview.b, imagePreview.k)
        sticker.e?.setImageBitmap(image)
        // Each loaded bitmap becomes a new sticker; nothing here removes earlier ones.
        imagePreview.a(sticker)
    }

    override fun d(drawable: Drawable?) {
    }

}
