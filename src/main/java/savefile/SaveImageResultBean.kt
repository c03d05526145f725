package savefile

import android.content.ContentValues
import android.net.Uri

/** Result of creating an image row in the media store, posted by SaveFile's save task. */
class SaveImageResultBean {
    /**
     * The result starts as a failure, and the other fields stay null until they are set.
     */
    var success: Boolean = false
    var imageFilePath: String? = null
    var saveFileContentUri: Uri? = null
    var message: String? = null
    var values: ContentValues? = null
}
