/*
 * A bottom sheet with a horizontal colour row and two seek bars that adjust the editor's current
 * shape. Each seek bar move reaches onProgressChanged, which casts propertiesListener to
 * EditorActivity, changes one value on the activity's shared mShapeBuilder and applies the whole
 * builder again through mPhotoEditor.setShape. Colour taps go to a ColorPickerListener built with
 * this dialog. Until propertiesListener is set, slider moves change nothing.
 */
package app.editor.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.housedesigngz.activities.ui.EditorActivity
import com.miniapps.draw.house.design.plan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as SheetDialogFragment
import editor.ColorAdapter
import editor.ColorPickerListener

class BottomPropertiesDialog : SheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    /**
     * While null, slider moves are dropped; when set, it must be an EditorActivity or the cast in
     * onProgressChanged throws ClassCastException.
     */
    var propertiesListener: EditorCallbacks? = null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_bottom_properties_dialog, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val rvColors: RecyclerView = view.findViewById(R.id.rvColors)
        val sbOpacity = view.findViewById<SeekBar>(R.id.sbOpacity)
        val sbSize = view.findViewById<SeekBar>(R.id.sbSize)
        // Both seek bars share this one listener, so onProgressChanged tells them apart by view
        // id.
        sbOpacity.setOnSeekBarChangeListener(this)
        sbSize.setOnSeekBarChangeListener(this)
        rvColors.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        rvColors.setHasFixedSize(true)
        // If the fragment has no activity, the adapter is null, no listener is attached and the
        // colour row stays empty.
        val colorAdapter = getActivity()?.let { ColorAdapter(it) }
        colorAdapter?.setListener(ColorPickerListener(this, 2))
        rvColors.adapter = colorAdapter
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * fromUser is not checked, so progress set from code also changes the shape.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.sbOpacity -> propertiesListener?.let {
                val editorActivity = it as EditorActivity
                val photoEditor = editorActivity.mPhotoEditor
                val shapeBuilder = editorActivity.mShapeBuilder
                // The builder is shared and kept between calls, so setting opacity to 40 leaves
                // the size and colour chosen earlier in place.
                shapeBuilder.withShapeOpacity(progress)
                photoEditor.setShape(shapeBuilder)
            }

            R.id.sbSize -> propertiesListener?.let {
                val editorActivity = it as EditorActivity
                val photoEditor = editorActivity.mPhotoEditor
                val shapeBuilder = editorActivity.mShapeBuilder
                // Same path as opacity, but the progress goes into the shape size.
                shapeBuilder.withShapeSize(progress.toFloat())
                photoEditor.setShape(shapeBuilder)
            }
        }
    }
}
