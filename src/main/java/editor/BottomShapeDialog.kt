/*
 * A bottom sheet whose two seek bars and colour row adjust the editor's shape builder. Each
 * seek-bar change writes the new opacity or size into the EditorActivity's mShapeBuilder and
 * passes the builder back to mPhotoEditor at once. Colour clicks carry this sheet with kind 0.
 */
package editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.dialogs.EditorCallbacks
import com.example.housedesigngz.activities.ui.EditorActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miniapps.draw.house.design.plan.app.R

/**
 * The shape sheet: a colour (through EditorClickListener), an opacity and a size for the
 * [listener]'s shape builder, each applied to the editor at once.
 */
class BottomShapeDialog : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    var listener: EditorCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        view.findViewById<SeekBar>(R.id.sbOpacity)!!.setOnSeekBarChangeListener(this)
        view.findViewById<SeekBar>(R.id.sbSize)!!.setOnSeekBarChangeListener(this)
        val rvColors = view.findViewById<RecyclerView>(R.id.rvColors)!!
        rvColors.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val colorAdapter = ColorAdapter(requireContext())
        colorAdapter.setListener(ColorPickerListener(this, 0))
        rvColors.adapter = colorAdapter
    }

    /**
     * fromUser is ignored, so progress set by code is applied just as a drag is.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // listener must be an EditorActivity: a null listener turns the change into a no-op, while
        // any other type throws ClassCastException.
        val editorActivity = listener as EditorActivity? ?: return
        when (seekBar.id) {
            R.id.sbOpacity -> editorActivity.mShapeBuilder.withShapeOpacity(progress)
            // Size takes the raw progress as a float, so progress 25 gives 25f; opacity takes it
            // as an Int.
            R.id.sbSize -> editorActivity.mShapeBuilder.withShapeSize(progress.toFloat())
        }
        // Runs after either branch, so the editor sees the builder's updated value straight away.
        editorActivity.mPhotoEditor.setShape(editorActivity.mShapeBuilder)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
