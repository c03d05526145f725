package disposal

import android.app.Dialog
import java.io.Closeable

/** Releases an object the SDK no longer needs: a dialog is dismissed, a closeable closed. */
object Disposer {
    @JvmStatic
    fun dispose(target: Any?) {
        // Any failure, even an Error, is logged and swallowed, so dispose never throws. A target
        // of any other type, or null, is ignored.
        try {
            when (target) {
                is Dialog -> target.dismiss()
                is Closeable -> target.close()
            }
        } catch (e: Throwable) {
            android.util.Log.w("CAS.AI", "Dispose failed: $e")
        }
    }
}
