/*
 * Drives the photo editor screen through its tool row and checks what each tool changes: shape
 * brush settings, added text, rewarded-ad requests for eraser and sticker, sticker placement and
 * saving. Helpers start the editor with a drawable extra, tap a tool or list cell by adapter
 * position, and count the views on the editing surface. Saving runs against FakeMediaStore,
 * installed before the editor so its writes land in temp files. Work that finishes off the main
 * thread is awaited with short sleep-and-idle loops.
 */
package com.example.housedesigngz

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.RewardedAdHandler
import com.example.housedesigngz.activities.ui.EditorActivity
import com.miniapps.draw.house.design.plan.app.R
import editor.AddTextDialog
import ja.burhanrashid52.photoeditor.DrawingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    private fun editor(): EditorActivity {
        val activity = Robolectric.buildActivity(
            EditorActivity::class.java,
            Intent().putExtra("dataKeyImage", R.drawable.twod1)
        ).setup().get()
        idle()
        return activity
    }

    /**
     * Clicks the tool at that adapter position, then lets 100 ms of main-looper time pass for
     * whatever the click posts.
     */
    private fun EditorActivity.tool(position: Int) {
        findViewById<RecyclerView>(R.id.rvTools)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(100)
    }

    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Counts every child of the editing surface, not only the user's additions, so tests compare
     * against a count taken beforehand.
     */
    private fun EditorActivity.addedViews() = photoEditorView.childCount

    @Test
    fun shapeSheetSetsColourOpacityAndSizeOfTheBrush() {
        val activity = editor()
        activity.tool(0)
        assertTrue(activity.mShapeBSFragment.isAdded)
        assertEquals(true, activity.mPhotoEditor.brushDrawableMode)
        val sheet = activity.mShapeBSFragment.requireView()
        // Setting progress in code still fires the sheet's change listeners, which are expected to
        // copy 80 and 40 into the shape builder.
        sheet.findViewById<SeekBar>(R.id.sbOpacity)!!.progress = 80
        sheet.findViewById<SeekBar>(R.id.sbSize)!!.progress = 40
        assertEquals(80, activity.mShapeBuilder.shapeOpacity)
        assertEquals(40f, activity.mShapeBuilder.shapeSize)
        sheet.findViewById<RecyclerView>(R.id.rvColors)!!.tap(2)
        idle()
        assertEquals(android.graphics.Color.RED, activity.mShapeBuilder.shapeColor)
        // Picking a colour closes the sheet, and the colour is expected to reach the single
        // DrawingView on the surface.
        assertFalse(activity.mShapeBSFragment.isAdded)
        val drawing = (0 until activity.photoEditorView.childCount)
            .map { activity.photoEditorView.getChildAt(it) }.filterIsInstance<DrawingView>().single()
        assertEquals(android.graphics.Color.RED, drawing.currentShapeBuilder.shapeColor)
    }

    @Test
    fun textDialogAddsColouredText() {
        val activity = editor()
        val before = activity.addedViews()
        activity.tool(1)
        val dialog = activity.supportFragmentManager.findFragmentByTag("AddTextDialog") as AddTextDialog
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.add_text_edit_text)!!.setText("Kitchen")
        view.findViewById<RecyclerView>(R.id.add_text_color_picker)!!.tap(2)
        assertEquals(android.graphics.Color.RED, dialog.mAddTextEditText.currentTextColor)
        view.findViewById<View>(R.id.add_text_done)!!.performClick()
        idle()
        assertEquals(before + 1, activity.addedViews())
        // The newly added text view is the last child of the surface.
        val added = activity.photoEditorView.getChildAt(activity.addedViews() - 1)
        val text = added.findViewById<TextView>(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText)!!
        assertEquals("Kitchen", text.text.toString())
        assertEquals(android.graphics.Color.RED, text.currentTextColor)
    }

    @Test
    fun eraserAndStickerToolsAskForARewardedAd() {
        val activity = editor()
        activity.tool(2)
        assertEquals(true, activity.mPhotoEditor.brushDrawableMode)
        activity.tool(3)
        // After the eraser and sticker taps, two RewardedAdHandler listeners are expected on the
        // ad-load list.
        assertEquals(2, adLoadListeners().count { it is RewardedAdHandler })
    }

    @Test
    fun pickedStickerIsPlacedOnThePicture() {
        val activity = editor()
        val before = activity.addedViews()
        activity.mStickerBSFragment.show(activity.supportFragmentManager, "stickers")
        idle()
        val grid = activity.mStickerBSFragment.dialog!!.findViewById<RecyclerView>(R.id.rvEmoji)!!
        grid.tap(0)
        // Sticker placement finishes asynchronously, so this polls up to 50 times, 20 ms each,
        // until a view is added.
        repeat(50) { if (activity.addedViews() == before) { Thread.sleep(20); idle() } }
        assertEquals(before + 1, activity.addedViews())
        assertFalse(activity.mStickerBSFragment.isAdded)
    }

    @Test
    fun saveWritesAPngThroughTheImageStore() {
        val store = FakeMediaStore.install()
        val activity = editor()
        activity.findViewById<View>(R.id.imgSave)!!.performClick()
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(20); idle() } }
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast())
        val file = store.files[1L]!!
        assertTrue(file.length() > 0)
        // 0x89 is the first byte of the PNG file signature.
        assertEquals(0x89, file.readBytes()[0].toInt() and 0xff)
        // Polls without running the looper until the row's IS_PENDING is 0, which marks the
        // written image as finished.
        repeat(50) { if (store.rows[1L]!!.getAsInteger(MediaStore.Images.Media.IS_PENDING) != 0) Thread.sleep(20) }
        assertEquals(0, store.rows[1L]!!.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        assertFalse(activity.loadingDialog!!.isShowing)
    }

    @Test
    fun saveFailureIsReported() {
        // Rows are then reported under a missing folder, so the save cannot write and the failure
        // toast is expected.
        FakeMediaStore.install().reportedFolder = java.io.File("/nonexistent/folder")
        val activity = editor()
        activity.findViewById<View>(R.id.imgSave)!!.performClick()
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(20); idle() } }
        assertEquals("Failed to save Image", ShadowToast.getTextOfLatestToast())
    }
}
