/*
 * Routes a click to one of seven actions chosen by an integer code, and casts the two stored
 * objects to the types that action needs only when the click happens. Color, tool and sticker
 * clicks read the row position from their view holder and act on the editor screen. They change
 * the shape builder kept on EditorActivity, switch the canvas to brush or eraser mode, create text
 * or shape dialogs, register ad-load handlers or load a sticker bitmap. The other codes start an
 * image display screen, advance a ViewPager or pass the click on to another object.
 */
package editor.ui

import a6.TemplateOpens
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.example.housedesigngz.activities.dataclass.DataClass
import com.example.housedesigngz.activities.ui.DisplayImageActivity
import com.example.housedesigngz.activities.ui.EditorActivity
import com.example.housedesigngz.activities.ui.GetStartActivity
import com.inmobi.media.c8_2
import com.inmobi.media.o8
import com.ironsource.v7_2
import com.miniapps.draw.house.design.plan.app.R
import editor.AddTextDialog
import app.editor.dialogs.BitmapTarget
import app.editor.dialogs.BottomPropertiesDialog
import editor.BottomShapeDialog
import editor.ColorAdapter
import editor.ColorPickerListener
import editor.ColorViewHolder
import app.editor.dialogs.StickerEmojiDialog
import app.editor.dialogs.StickerViewHolder
import editor.ToolAdapter
import editor.ToolViewHolder
import kotlin.jvm.internal.Ref
import app.editor.listeners.RewardedAdHandler
import app.editor.listeners.NewTextListener
import com.velvovik.internal.impl.MediationTask
import com.velvovik.sdk.base.TaskExecutor
import d3.CAS
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

/**
 * The type decides which classes first and second must be. A mismatch throws ClassCastException only
 * when clicked. Every type outside 0..5 is treated as the v7_2 case.
 */
class EditorClickListener(val type: Int, val first: Any, val second: Any) :
    View.OnClickListener {
    /**
     * The clicked view reaches only type 5; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = first as ImageViewHolder
                val dataClass = second as DataClass

                // The shared counter is raised on every image click, before the display screen is
                // requested.
                TemplateOpens.clickCount++
                val intent = Intent(holder.itemView.context, DisplayImageActivity::class.java)
                // Only the image field of the clicked DataClass goes to the next screen, under the
                // key dataKeyImage.
                intent.putExtra("dataKeyImage", dataClass.image)
                holder.itemView.context.startActivity(intent)
            }
            1 -> {
                onColorClick(
                    this.first as ColorAdapter,
                    this.second as ColorViewHolder,
                    ColorViewHolder.TYPE_COLOR
                )

            }
            2 -> onToolClick(
                this.first as ToolAdapter,
                this.second as ToolViewHolder,
                ToolViewHolder.TYPE_TOOL
            )
            3 -> onStickerClick(
                this.first as StickerEmojiDialog,
                this.second as StickerViewHolder,
                StickerViewHolder.TYPE_STICKER
            )
            4 -> {
                onNextTouch(
                    this.first as GetStartActivity,
                    this.second as ImagePagerAdapter,
                    GetStartActivity.DEFAULT_INDEX
                )
            }
            5 -> {
                o8.a(this.first as o8, this.second as c8_2, v)
            }
            else -> {
                onItemClick(
                    this.first as v7_2,
                    this.second as v7_2.b_2
                )
            }
        }
    }

    private fun onColorClick(
        colorAdapter: ColorAdapter,
        colorViewHolder: ColorViewHolder,
        viewType: Int
    ) {
        val colorPickerListener = colorAdapter.onColorPickerClickListener
        // adapterPosition is -1 when the holder has no position, and indexing colors with it would
        // throw, so the holder must still be bound.
        val pickerAdapterPosition = colorViewHolder.adapterPosition
        val color: Int = colorAdapter.colors[pickerAdapterPosition]
        // The cast throws if the adapter holds another listener type or none at all.
        val pickListener = colorPickerListener as ColorPickerListener
        // The kind tells which dialog registered the listener
        when (pickListener.kind) {
            0 -> {
                val bottomShapeDialog = pickListener.dialog as BottomShapeDialog

                // The dialog is dismissed and the color applied only when a listener exists. That
                // listener must be an EditorActivity.
                if (bottomShapeDialog.listener != null) {
                    bottomShapeDialog.dismiss()
                    val editorActivity = bottomShapeDialog.listener!! as EditorActivity
                    val controller = editorActivity.canvasController
                    val builder = editorActivity.mShapeBuilder
                    builder.withShapeColor(color)
                    controller.setShape(builder)
                }

            }
            1 -> {
                val addTextDialog = pickListener.dialog as AddTextDialog
                // Unlike the other two kinds, the text dialog stays open. The color is stored on
                // it and also painted onto the text field at once, so the preview matches.
                addTextDialog.textColor = color

                val editText = addTextDialog.mAddTextEditText
                editText.setTextColor(color)
            }
            else -> {
                // Any kind other than 0 and 1 is treated as the properties dialog.
                val bottomPropertiesDialog = pickListener.dialog as BottomPropertiesDialog
                if (bottomPropertiesDialog.propertiesListener != null) {
                    bottomPropertiesDialog.dismiss()
                    val propertiesListener = bottomPropertiesDialog.propertiesListener
                    if (propertiesListener != null) {
                        val editorActivity = propertiesListener as EditorActivity
                        val controller = editorActivity.canvasController
                        val builder = editorActivity.mShapeBuilder
                        // The builder kept on the activity is changed in place and handed to the
                        // canvas again. Tool ordinal 0 later replaces it with a fresh one, which
                        // drops this color.
                        builder.withShapeColor(color)
                        controller.setShape(builder)
                    }
                }
            }
        }
    }

    private fun onItemClick(owner: v7_2, item: v7_2.b_2) {
        val listener = owner.i
        // When i of the owner is null, the click does nothing.
        listener?.a(item)
    }

    private fun onToolClick(
        toolAdapter: ToolAdapter,
        toolViewHolder: ToolViewHolder,
        viewType: Int
    ) {
        // layoutPosition is the row as last drawn, so the tool matches the row the user tapped.
        val toolType = toolAdapter.items[toolViewHolder.layoutPosition].toolType
        val editorActivity = toolAdapter.activity

        // Branches follow the declaration order of the tool types
        when (toolType.ordinal) {
            // Ordinals past 3 match no branch, so such tools do nothing here.
            0 -> {
                val controller: PhotoEditor = editorActivity.canvasController
                // Drawing on and erasing off; ordinal 2 turns the eraser on.
                controller.setBrushDrawingMode(true)
                // A new ShapeBuilder replaces the shared one, discarding any color the color
                // pickers set on the old object.
                editorActivity.mShapeBuilder = ShapeBuilder()

                val builder = editorActivity.mShapeBuilder
                editorActivity.canvasController.setShape(builder)
                val mShapeBSFragment = editorActivity.mShapeBSFragment
                // Showing a fragment that is already added throws IllegalStateException, so a
                // second tap while the sheet is open is skipped.
                if (!mShapeBSFragment.isAdded) {
                    mShapeBSFragment.show(editorActivity.supportFragmentManager, mShapeBSFragment.tag)
                }
            }

            1 -> {
                val textStyle: Int = AddTextDialog.TYPE_TEXT
                val color: Int = ContextCompat.getColor(editorActivity, R.color.white)
                // The dialog starts with empty text in white, and the new-text listener is set on
                // the returned dialog afterwards.
                val addTextDialog = AddTextDialog.create(editorActivity, "", color)
                addTextDialog.listener = NewTextListener(editorActivity)
            }

            2 -> {
                val controller: PhotoEditor = editorActivity.canvasController
                controller.brushEraser()
                // The holder's element starts null, and the same holder object is passed to the
                // handler.
                val shown = Ref.ObjectRef<Any?>()
                // Mode 1 here and 2 in the next branch is the only difference between the two
                // ad-loading tools. The listener is added before the load is asked for: an ad
                // already cached reports its load at once.
                val adHandler = RewardedAdHandler(shown, editorActivity, 1)

                // When CAS.manager is null, no handler is added and no load is requested, so only
                // the eraser switch above takes effect.
                CAS.manager?.adLoadEvent?.add(adHandler)

                val manager = CAS.manager
                if (manager != null) {
                    TaskExecutor.execute(MediationTask(manager, 3.toByte(), null, 6))
                }
            }

            // Unlike ordinal 2, this branch leaves the canvas mode as it was and only starts the
            // ad load.
            3 -> {
                val shown = Ref.ObjectRef<Any?>()
                val adHandler = RewardedAdHandler(shown, editorActivity, 2)

                CAS.manager?.adLoadEvent?.add(adHandler)

                val manager = CAS.manager
                if (manager != null) {
                    TaskExecutor.execute(MediationTask(manager, 3.toByte(), null, 6))
                }
            }
        }
    }

    private fun onStickerClick(
        stickerEmojiDialog: StickerEmojiDialog,
        stickerViewHolder: StickerViewHolder,
        viewType: Int
    ) {

        // Glide loads asynchronously, so the bitmap reaches BitmapTarget after the dismiss below.
        // requireContext throws if the dialog is already detached.
        if (stickerEmojiDialog.host != null) {
            val request = Glide.with(stickerEmojiDialog.requireContext()).asBitmap()
                .load(StickerEmojiDialog.stickerResIds[stickerViewHolder.layoutPosition])
            request.into(BitmapTarget(stickerEmojiDialog))
        }
        // Dismiss runs whether or not host is set, so every sticker tap closes the dialog.
        stickerEmojiDialog.dismiss()
    }

    private fun onNextTouch(
        activity: GetStartActivity,
        adapter: ImagePagerAdapter,
        defaultIndex: Int
    ) {
        // Stops at the last page without wrapping. With 4 images and page 3 showing, the next
        // index 4 is not below 4, so nothing changes.
        val nextIndex = activity.binding.viewPager.currentItem + 1
        // imageResIds.size is also the page count that ImagePagerAdapter reports, so this bound
        // stops at the pager's last page.
        if (nextIndex < adapter.imageResIds.size) {
            activity.binding.viewPager.currentItem = nextIndex
        }
    }

}
