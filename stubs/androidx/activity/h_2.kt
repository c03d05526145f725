// Stand-in for ActivityResultRegistry's private state (request codes, callbacks, launched keys, pending results).
package androidx.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult

class h_2 {
    @JvmField
    val a = HashMap<Int, String>()
    @JvmField
    val e = HashMap<String, androidx.activity.result.e_2>()
    @JvmField
    val d = ArrayList<String>()
    @JvmField
    val g = Bundle()
    @JvmField
    val f = HashMap<String, Any?>()

    /** dispatchResult: gives the result to the key's callback, or keeps it pending. */
    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a[requestCode] ?: return false
        val result = ActivityResult(resultCode, data)
        val callback = e[key]?.a
        if (callback != null && d.remove(key)) {
            callback.onActivityResult(result)
        } else {
            f.remove(key)
            g.putParcelable(key, result)
        }
        return true
    }
}
