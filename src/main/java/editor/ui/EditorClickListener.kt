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
import app.editor.listeners.EditorAdLoader
import app.editor.listeners.NewTextListener
import com.velvovik.internal.impl.MediationTask
import com.velvovik.sdk.base.TaskExecutor
import d3.CAS
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

/**
 * The type decides which classes obj1 and obj2 must be. A mismatch throws ClassCastException only
 * when clicked. Every type outside 0..5 is treated as the v7_2 case.
 */
class EditorClickListener(val type: Int, val obj1: Any, val obj2: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = obj1 as ImageViewHolder
                val dataClass = obj2 as DataClass

                // The counter is bumped before the activity starts, so every tap counts, even one
                // that fails to navigate.
                TemplateOpens.clickCount++
                val intent = Intent(holder.itemView.context, DisplayImageActivity::class.java)
                intent.putExtra("dataKeyImage", dataClass.image)
                holder.itemView.context.startActivity(intent)
            }
            1 -> {
                onColorClick(
                    this.obj1 as ColorAdapter,
                    this.obj2 as ColorViewHolder,
                    ColorViewHolder.TYPE_COLOR
                )

            }
            2 -> onToolClick(
                this.obj1 as ToolAdapter,
                this.obj2 as ToolViewHolder,
                ToolViewHolder.TYPE_TOOL
            )
            3 -> onStickerClick(
                this.obj1 as StickerEmojiDialog,
                this.obj2 as StickerViewHolder,
                StickerViewHolder.TYPE_STICKER
            )
            4 -> {
                onNextTouch(
                    this.obj1 as GetStartActivity,
                    this.obj2 as ImagePagerAdapter,
                    GetStartActivity.DEFAULT_INDEX
                )
            }
            5 -> {
                o8.a(this.obj1 as o8, this.obj2 as c8_2, v)
            }
            else -> {
                onTypeClick(
                    this.obj1 as v7_2,
                    this.obj2 as v7_2.b_2
                )
            }
        }
    }

    private fun onColorClick(
        colorAdapter: ColorAdapter,
        colorViewHolder: ColorViewHolder,
        TYPE_COLOR: Int
    ) {
        val colorPickerListener = colorAdapter.onColorPickerClickListener
        val pickerAdapterPosition = colorViewHolder.adapterPosition
        val color: Int = colorAdapter.colors[pickerAdapterPosition]
        val pickListener = colorPickerListener as ColorPickerListener
        // The kind tells which dialog registered the listener
        when (pickListener.kind) {
            0 -> {
                val bottomShapeDialog = pickListener.dialog as BottomShapeDialog

                // The dialog is dismissed and the color applied only when a listener exists. That
                // listener must be an EditorActivity whose controller is a CanvasControllerImpl.
                if (bottomShapeDialog.listener != null) {
                    bottomShapeDialog.dismiss()
                    val editorActivity = bottomShapeDialog.listener!! as EditorActivity
                    val controller = editorActivity.canvasController
                    val builder = editorActivity.mShapeBuilder
                    builder.withShapeColor(color)
                    (controller as PhotoEditor).setShape(builder)
                }

            }
            1 -> {
                val addTextDiaBottomAddTextDialog = pickListener.dialog as AddTextDialog
                // The text dialog stays open. The color is stored for the result and also shown on
                // the edit field right away.
                addTextDiaBottomAddTextDialog.textColor = color

                val editText = addTextDiaBottomAddTextDialog.mAddTextEditText
                editText.setTextColor(color)
            }
            else -> {
                val bottomPropertiesDialog = pickListener.dialog as BottomPropertiesDialog
                if (bottomPropertiesDialog.propertiesListener != null) {
                    bottomPropertiesDialog.dismiss()
                    val activityBPD = bottomPropertiesDialog.propertiesListener
                    if (activityBPD != null) {
                        val editorActivity = activityBPD as EditorActivity
                        val canvasControllerColor = editorActivity.canvasController
                        val builder = editorActivity.mShapeBuilder
                        builder.withShapeColor(color)
                        (canvasControllerColor as PhotoEditor).setShape(builder)
                    }
                }
            }
        }
    }

    private fun onTypeClick(obj1: v7_2, obj2: v7_2.b_2) {
        // When no listener is set, the click does nothing.
        val listener = obj1.i
        listener?.a(obj2)
    }

    private fun onToolClick(
        toolAdapter: ToolAdapter,
        toolViewHolder: ToolViewHolder,
        TYPE_TOOL: Int
    ) {
        val toolType = toolAdapter.items[toolViewHolder.layoutPosition].toolType
        val editorActivity = toolAdapter.activity as EditorActivity

        // Branches follow the declaration order of the tool types
        when (toolType.ordinal) {
            0 -> {
                val controller: PhotoEditor = editorActivity.canvasController as PhotoEditor
                // Drawing on and erasing off; ordinal 2 turns the eraser on.
                controller.setBrushDrawingMode(true)
                // A fresh builder replaces the old one. It is read back from the activity so the
                // canvas view and the activity share the same instance.
                editorActivity.mShapeBuilder = ShapeBuilder()

                val builder = editorActivity.mShapeBuilder
                val controllerCBI: PhotoEditor = editorActivity.canvasController as PhotoEditor
                controllerCBI.setShape(builder)
                val mShapeBSFragment = editorActivity.mShapeBSFragment
                // Showing a fragment that is already added throws IllegalStateException, so a
                // repeated tap must not show it again.
                if (!mShapeBSFragment.isAdded) {
                    mShapeBSFragment.show(editorActivity.supportFragmentManager, mShapeBSFragment.tag)
                }
            }

            1 -> {
                val textStyle: Int = AddTextDialog.TYPE_TEXT
                val color: Int = ContextCompat.getColor(editorActivity, R.color.white)
                // The text starts empty and white; the listener is attached after the builder is
                // created.
                val pendingAdBuilder = AddTextDialog.create(editorActivity, "", color)
                pendingAdBuilder.listener = NewTextListener(editorActivity)
            }

            2 -> {
                val controller2: PhotoEditor = editorActivity.canvasController as PhotoEditor
                controller2.brushEraser()
                val sheetCallbackCLB = Ref.ObjectRef<Any?>()
                // Mode 1 here and 2 in the next branch is the only difference between the two
                // ad-loading tools. The listener is added before the load is asked for: an ad
                // already cached reports its load at once.
                val editorAdLoaderCLB = EditorAdLoader(sheetCallbackCLB, editorActivity, 1)

                val adManagerCLB2 = CAS.manager
                if (adManagerCLB2 != null) adManagerCLB2.adLoadEvent?.add(editorAdLoaderCLB)

                // Both ad calls are skipped when no dispatcher instance exists. The instance is
                // read again before the second call.
                val adManagerCLB = CAS.manager
                if (adManagerCLB != null) {
                    TaskExecutor.execute(MediationTask(adManagerCLB, 3.toByte(), null, 6))
                }
            }

            3 -> {
                val sheetCallbackLI = Ref.ObjectRef<Any?>()
                val editorAdLoaderLI = EditorAdLoader(sheetCallbackLI, editorActivity, 2)

                val adManagerLI2 = CAS.manager
                if (adManagerLI2 != null) adManagerLI2.adLoadEvent?.add(editorAdLoaderLI)

                val adManagerLI = CAS.manager
                if (adManagerLI != null) {
                    TaskExecutor.execute(MediationTask(adManagerLI, 3.toByte(), null, 6))
                }
            }
        }
    }

    private fun onStickerClick(
        stickerEmojiDialog: StickerEmojiDialog,
        stickerViewHolder: StickerViewHolder,
        TYPE_STICKER: Int
    ) {

        // The sticker is loaded only when someone listens for it. The dialog is dismissed either
        // way.
        if (stickerEmojiDialog.host != null) {
            val iv = Glide.with(stickerEmojiDialog.requireContext()).asBitmap()
                .load(StickerEmojiDialog.stickerResIds[stickerViewHolder.layoutPosition])
            iv.into(BitmapTarget(stickerEmojiDialog))
        }
        stickerEmojiDialog.dismiss()
    }

    private fun onNextTouch(
        gso: GetStartActivity,
        adapter: ImagePagerAdapter,
        defaultIndex: Int
    ) {
        // Stops at the last page without wrapping. With 4 images and page 3 showing, the next
        // index 4 is not below 4, so nothing changes.
        val nextIndex = gso.binding.viewPager.currentItem + 1
        if (nextIndex < adapter.imageResIds.size) {
            gso.binding.viewPager.currentItem = nextIndex
        }
    }

}
