// Stand-in for ActivityResultRegistry's private state (request codes, callbacks, launched keys, pending results).
package androidx.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult

class h_2 {
    @JvmField
    val rcToKey = HashMap<Int, String>()
    @JvmField
    val keyToCallback = HashMap<String, androidx.activity.result.e_2>()
    @JvmField
    val launchedKeys = ArrayList<String>()
    @JvmField
    val pendingResults = Bundle()
    @JvmField
    val parsedPendingResults = HashMap<String, Any?>()

    /** dispatchResult: gives the result to the key's callback, or keeps it pending. */
    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val result = ActivityResult(resultCode, data)
        val callback = keyToCallback[key]?.callback
        if (callback != null && launchedKeys.remove(key)) {
            // Unparsed here; the library parses it through the key's contract.
            callback.onActivityResult(result)
        } else {
            parsedPendingResults.remove(key)
            pendingResults.putParcelable(key, result)
        }
        return true
    }
}
