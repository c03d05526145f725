/*
 * Shows a dialog for entering text in a colour. create stores the text and colour as arguments and
 * shows the fragment, and onViewCreated reads them back into the edit field. The done button
 * dismisses the dialog and passes the current text and textColor to listener. The colour swatches
 * come from ColorAdapter, whose clicks carry this dialog with kind 1.
 */
package editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.NewTextListener
import com.miniapps.draw.house.design.plan.app.R

/** The text dialog: an edit field, a colour row and a done button that hands the text to [listener]. */
class AddTextDialog : DialogFragment() {
    var textColor: Int = 0
    lateinit var mAddTextEditText: EditText
    var listener: NewTextListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_add_text, container, false)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Throws when the fragment has no arguments, so show it through create, which sets them
        // before showing.
        val args = requireArguments()
        // A missing colour reads as 0, which gives fully transparent text.
        textColor = args.getInt(EXTRA_COLOR)
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text)!!
        mAddTextEditText.setText(args.getString(EXTRA_TEXT))
        mAddTextEditText.setTextColor(textColor)
        val rvColors = view.findViewById<RecyclerView>(R.id.add_text_color_picker)!!
        rvColors.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val colorAdapter = ColorAdapter(requireContext())
        colorAdapter.setListener(ColorPickerListener(this, 1))
        rvColors.adapter = colorAdapter
        view.findViewById<View>(R.id.add_text_done)!!.setOnClickListener {
            dismiss()
            val text = mAddTextEditText.text.toString()
            // Empty text is dropped, and a null listener receives nothing. textColor is read at
            // this moment, so any change made to it after the view was created is passed on.
            if (text.isNotEmpty()) listener?.onDone(text, textColor)
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, so the edit field and the whole colour row fit.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val TYPE_TEXT = 0
        private const val EXTRA_TEXT = "extra_input_text"
        private const val EXTRA_COLOR = "extra_color_code"

        /** Shows the dialog over [activity] with [text] in [color] and returns it. */
        fun create(activity: AppCompatActivity, text: String, color: Int): AddTextDialog {
            val dialog = AddTextDialog()
            dialog.arguments = Bundle().apply {
                putString(EXTRA_TEXT, text)
                putInt(EXTRA_COLOR, color)
            }
            dialog.show(activity.supportFragmentManager, "AddTextDialog")
            return dialog
        }
    }
}
