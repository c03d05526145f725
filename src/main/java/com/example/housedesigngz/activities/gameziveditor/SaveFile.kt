/*
 * Creates image entries in the device media store on a single worker thread, tied to an activity's
 * lifecycle. The constructor takes the activity's resolver and starts a single-thread executor. It
 * observes saveResult with the activity as owner and registers itself so that release runs on
 * ON_DESTROY. createFile keeps the callback and queues the work. saveImage inserts a row under a
 * given collection and leaves its content empty.
 */
package com.example.housedesigngz.activities.gameziveditor

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.velvovik.mediation.ActionRunnable
import com.vungle.ads.IndexedObserver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SaveFile(activity: AppCompatActivity) : LifecycleObserver {

    val contentResolver: ContentResolver
    val executor: ExecutorService?
    val saveResult = MutableLiveData<Any>()
    var listener: ((created: Boolean, path: String?, error: String?, uri: Uri?) -> Unit)? = null

    companion object{
        fun getImageContentUri(values: ContentValues): Uri {
            // From Android 10, the row is marked pending, so other apps skip it while IS_PENDING
            // is set, and it goes on the primary external volume. Older versions use the legacy
            // external collection.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        }
    }

    init {
        contentResolver = activity.contentResolver
        executor = Executors.newSingleThreadExecutor()
        saveResult.observe(
            activity,
            IndexedObserver(this, 10)
        )
        activity.lifecycle.addObserver(this)
    }

    /** Creates the image row [fileName] in the media store off the main thread; [listener] gets the result. */
    fun createFile(fileName: String, listener: (Boolean, String?, String?, Uri?) -> Unit) {
        // The callback is a single field, so each call replaces the previous callback.
        this.listener = listener
        // The executor has one thread, so queued saves run one at a time in order. After release,
        // it rejects new work with RejectedExecutionException.
        executor!!.submit(ActionRunnable(1, this, fileName))
    }

    fun saveImage(displayName: String?, values: ContentValues, collection: Uri): Uri {

        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)

        // insert returns null when the row cannot be created, and the !! then throws
        // NullPointerException.
        val contentUri = contentResolver.insert(collection, values)

        // Opening the stream and closing it at once leaves the entry with no bytes.
        val outputStream = contentResolver.openOutputStream(contentUri!!)
        outputStream!!.close()

        return contentUri
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        if (executor != null) {
            // shutdownNow interrupts a save that is running and drops any queued ones.
            executor.shutdownNow()
        }
    }
}
