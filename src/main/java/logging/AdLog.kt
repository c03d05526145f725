package logging

import android.util.Log

/** The SDK's line logger: "<tag><message>" under the CAS.AI log tag. */
object AdLog {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        // The output tag is always CAS.AI, and the caller's tag is prepended to the message.
        Log.println(priority, "CAS.AI", tag + message)
    }
}
