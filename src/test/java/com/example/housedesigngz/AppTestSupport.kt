package com.example.housedesigngz

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.g_2
import androidx.drawerlayout.widget.DrawerLayout
import d3.CAS
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Runs the main looper for [millis]. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The screen [activity] asked to open next, by class name. */
fun nextScreen(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

/** Lets [drawer]'s open or close animation run to its end. */
fun settle(drawer: DrawerLayout) {
    // 20 rounds of 50 ms give the drawer 1000 ms of looper time. Each round calls computeScroll so
    // the slide keeps pace with the clock.
    repeat(20) { idle(50); drawer.computeScroll() }
    // A last idle runs whatever the final scroll step posted.
    idle(50)
}

/** The listeners on the current manager's ad-load list. */
fun adLoadListeners(): List<Any?> {
    val list = ArrayList<Any?>()
    // With no manager set, the loop is skipped and the list is empty.
    var node = CAS.manager?.adLoadEvent?.head as g_2?
    while (node != null) {
        // Entries are kept as they stand, nulls included, in list order.
        list.add(node.c)
        node = node.d as g_2?
    }
    return list
}

/** A media store for tests: image rows are files in a temp folder. */
class FakeMediaStore : ContentProvider() {
    /**
     * Ids come from rows.size + 1, so the first insert is row 1 and the next is row 2. The
     * LinkedHashMap keeps insertion order.
     */
    val rows = LinkedHashMap<Long, ContentValues>()
    val files = HashMap<Long, File>()
    /** The file path the store reports for new rows; a missing folder makes writes fail. */
    var reportedFolder: File? = null
    /**
     * createTempFile reserves a unique name. Deleting it and calling mkdirs turns that name into a
     * folder.
     */
    private val dir = File.createTempFile("media", "").apply { delete(); mkdirs() }

    override fun onCreate() = true
    override fun getType(uri: Uri): String = "image/png"

    /**
     * DISPLAY_NAME must be present (!!). The registered supplier sends writes to the returned uri
     * into a file of that name.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows[id] = ContentValues(values)
        // Two inserts with the same display name point two rows at one file.
        val file = File(dir, values!!.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        files[id] = file
        val row = ContentUris.withAppendedId(uri, id)
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
        return row
    }

    /**
     * Every query answers one DATA row for the id at the end of the uri. An id never inserted
     * throws.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply {
            val file = files[ContentUris.parseId(uri)]!!
            // With reportedFolder set, the reported path names a file in that folder, not the file
            // actually written.
            addRow(arrayOf(reportedFolder?.let { File(it, file.name).path } ?: file.path))
        }

    /**
     * Values are merged into the existing row, for example IS_PENDING set to 0 once writing ends.
     * The result is always one row changed.
     */
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?): Int {
        rows[ContentUris.parseId(uri)]!!.putAll(values)
        return 1
    }

    /**
     * Deletes remove nothing, so rows keeps every insert.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Registering under MediaStore.AUTHORITY routes the app's media-store calls to this
         * provider.
         */
        fun install(): FakeMediaStore =
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
