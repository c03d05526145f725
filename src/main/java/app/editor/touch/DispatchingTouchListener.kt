package app.editor.touch

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.yandex.div.core.view2.divs.a
import e0.l_2
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import z9.p_2

/**
 * The types of first and second depend on mode; a mismatch throws ClassCastException on the first
 * touch.
 */
class DispatchingTouchListener(
    val mode: Int,
    val first: Any?,
    val second: Any,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Mode 0 delegates to the div view extension handler; other modes log and feed the gesture detector
        return when (mode) {
            0 -> a(first as p_2, second as l_2, v, event)
            else -> {
                // The editor's listener (PhotoEditorImpl's private field, which the library does not expose).
                val editorListener = first as OnPhotoEditorListener?
                val detector = second as GestureDetector
                if (editorListener != null) {
                    Log.d(
                        "EditImageActivity", "onTouchView() called with: event = [$event]"
                    )
                }
                // Returns the detector's result, so the touch counts as consumed only when the
                // detector handles it.
                detector.onTouchEvent(event)
            }
        }
    }
}
