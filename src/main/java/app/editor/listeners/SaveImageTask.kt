/*
 * Saves the photo editor's current image as a PNG at outputPath and reports the outcome to the
 * user. run must be called from a coroutine. If shouldSave is false or outputPath is null, it only
 * dismisses the loading dialog and shows message when one is given. Otherwise saveAsFile runs on
 * the main dispatcher, and on success an ActionRunnable is queued on Android Q and later. The
 * dialog is then dismissed, a message shown, and imageUri becomes both the activity's outputUri
 * and the displayed source.
 */
package app.editor.listeners

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.velvovik.mediation.ActionRunnable
import com.example.housedesigngz.activities.ui.EditorActivity
import ja.burhanrashid52.photoeditor.SaveFileResult
import ja.burhanrashid52.photoeditor.SaveSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageTask(
    private val shouldSave: Boolean,
    private val outputPath: String?,
    private val editorActivity: EditorActivity,
    private val imageUri: Uri,
    private val message: String?
) {

    suspend fun run() {
        if (!shouldSave || outputPath == null) {
            editorActivity.loadingDialog?.dismiss()
            if (message != null) {
                EditorActivity.showMessage(
                    editorActivity,
                    message,
                )
            }
            return
        }

        val saveSettings = SaveSettings.Builder().apply {
            isTransparencyEnabled = true
            isClearViewsEnabled = true
            compressFormat = Bitmap.CompressFormat.PNG
            // PNG is lossless, so a quality of 100 has no effect on the output.
            compressQuality = 100
        }.build()
        val editor = editorActivity.editorModel
        // saveAsFile runs on the main dispatcher, and run() suspends until it returns a result.
        val result = withContext(Dispatchers.Main) {
            editor.saveAsFile(outputPath, saveSettings)
        }

        if (result is SaveFileResult.Success) {
            editorActivity.saveFile.apply {
                val contentResolver = editorActivity.contentResolver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The !! throws if saveFile has no executor. The runnable receives action code
                    // 2, the saveFile object itself and the content resolver.
                    executor!!.submit(
                        ActionRunnable(
                            2,
                            this@apply,
                            contentResolver
                        )
                    )
                }
            }
            editorActivity.loadingDialog?.dismiss()

            EditorActivity.showMessage(
                editorActivity,
                "Image Saved Successfully"
            )

            // outputUri is assigned first because setImageURI on the next line reads it back.
            editorActivity.outputUri = imageUri
            editorActivity.photoEditorView.source.setImageURI(editorActivity.outputUri)
        } else {
            editorActivity.loadingDialog?.dismiss()
            EditorActivity.showMessage(
                editorActivity,
                "Failed to save Image"
            )
        }
    }
}
