/*
 * Handles the picture screen's edit, share and save buttons, each reading the picture's drawable
 * resource id from the screen's intent. Edit passes that id on to the editor screen. Share sends
 * an android.resource URI of it through a chooser. Save writes it as a PNG into the device's image
 * collection and reports the result in a toast.
 */
package app.editor.listeners

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.example.housedesigngz.activities.gameziveditor.SaveFile
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.example.housedesigngz.activities.ui.EditorActivity

/** The picture screen's buttons: 0 edits the picture, 1 shares it, 2 saves it to the device's images. */
class DisplayImageClickListener(
    private val activity: DisplayImageActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing extra yields 0, and each action then works with that id.
        val image = activity.intent.getIntExtra("dataKeyImage", 0)
        when (actionId) {
            0 -> {
                val intent = Intent(activity, EditorActivity::class.java)
                intent.putExtra("dataKeyImage", image)
                activity.startActivity(intent)
            }

            1 -> {
                val uri = Uri.parse("android.resource://${activity.packageName}/$image")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/png"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                activity.startActivity(Intent.createChooser(intent, "Share Image"))
            }

            else -> {
                // Any exception, including a failed !! check on a null bitmap, row or stream, ends
                // in the failure toast.
                val message = try {
                    // Decoded before the row is inserted, so a picture that can't be read leaves no row.
                    val bitmap = BitmapFactory.decodeResource(activity.resources, image)!!
                    val values = ContentValues()
                    val collection = SaveFile.getImageContentUri(values)
                    // The name carries the resource id, so an id of 42 is saved as house_42.png.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "house_$image.png")
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    val resolver = activity.contentResolver
                    val uri = resolver.insert(collection, values)!!
                    resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // On Android 10 and later, IS_PENDING is set to 0 once the bytes are written,
                    // so the image becomes visible to other apps. The values are cleared first so
                    // that the update changes only that column.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                    }
                    "Image Saved Successfully"
                } catch (e: Exception) {
                    "Failed to save Image"
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
