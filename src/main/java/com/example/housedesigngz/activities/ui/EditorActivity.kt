/*
 * Shows a picture in a PhotoEditor canvas, lets the user change it through a horizontal tool list
 * and three bottom dialogs, and saves the result as a PNG. onCreate must run first, because it
 * fills the lateinit view, editor and SaveFile fields that the dialogs and the save path read. The
 * dialogs call back into this activity, which is their listener and host. Saving puts up a
 * progress dialog, asks SaveFile for a new file, and hands that outcome to SaveImageTask on the
 * main thread.
 */
package com.example.housedesigngz.activities.ui

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.dialogs.BottomPropertiesDialog
import app.editor.dialogs.EditorCallbacks
import app.editor.dialogs.EditorHost
import app.editor.dialogs.StickerEmojiDialog
import app.editor.listeners.SaveImageTask
import com.example.housedesigngz.activities.gameziveditor.SaveFile
import com.miniapps.draw.house.design.plan.app.R
import editor.BottomShapeDialog
import editor.ToolAdapter
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The picture editor: the picture given under "dataKeyImage", a tool list (shape, text, eraser,
 * stickers) and a save button that writes the edited picture to the device's images.
 */
class EditorActivity : AppCompatActivity(), EditorHost, EditorCallbacks {

    lateinit var photoEditorView: PhotoEditorView
    lateinit var mPhotoEditor: PhotoEditor
    /**
     * canvasController and editorModel both return the same mPhotoEditor, so reading either one
     * before onCreate builds the editor throws.
     */
    val canvasController: PhotoEditor get() = mPhotoEditor
    val editorModel: PhotoEditor get() = mPhotoEditor
    var mShapeBuilder = ShapeBuilder()
    val mShapeBSFragment = BottomShapeDialog()
    val mPropertiesBSFragment = BottomPropertiesDialog()
    val mStickerBSFragment = StickerEmojiDialog()
    var loadingDialog: ProgressDialog? = null
    lateinit var saveFile: SaveFile
    var outputUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        photoEditorView = findViewById(R.id.photoEditorView)
        // The extra is a drawable resource id; 0, which is also the default when the extra is
        // absent, leaves the layout's own source image in place.
        val image = intent.getIntExtra("dataKeyImage", 0)
        if (image != 0) photoEditorView.source.setImageResource(image)
        mPhotoEditor = PhotoEditor.Builder(this, photoEditorView).setPinchTextScalable(true).build()

        mShapeBSFragment.listener = this
        mPropertiesBSFragment.propertiesListener = this
        mStickerBSFragment.host = this

        val rvTools = findViewById<RecyclerView>(R.id.rvTools)!!
        rvTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvTools.adapter = ToolAdapter(this)

        // This is created before the save button gets its listener, so a click never finds the
        // lateinit saveFile unset.
        saveFile = SaveFile(this)
        findViewById<View>(R.id.imgSave)!!.setOnClickListener { saveImage() }
    }

    private fun saveImage() {
        loadingDialog = ProgressDialog(this).apply {
            setMessage("Saving...")
            setCancelable(false)
            show()
        }
        // The file name is the current millisecond count, so a count of 1234 gives 1234.png; a
        // null uri from the callback becomes Uri.EMPTY.
        saveFile.createFile("${System.currentTimeMillis()}.png") { created, path, error, uri ->
            MainScope().launch {
                SaveImageTask(created, path, this@EditorActivity, uri ?: Uri.EMPTY, error).run()
            }
        }
    }

    companion object {
        fun showMessage(activity: EditorActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
