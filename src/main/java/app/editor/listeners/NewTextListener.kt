package app.editor.listeners

import com.example.housedesigngz.activities.ui.EditorActivity
import ja.burhanrashid52.photoeditor.TextStyleBuilder

/** Adds the text dialog's text to the picture in its colour. */
class NewTextListener(private val activity: EditorActivity) {

    fun onDone(text: String, colorCode: Int) {
        val styleBuilder = TextStyleBuilder()
        // A fresh builder is made for each text, so each text keeps only its own colour.
        styleBuilder.withTextColor(colorCode)
        activity.mPhotoEditor.addText(text, styleBuilder)
    }
}
