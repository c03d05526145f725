package ads

import com.bumptech.glide.SdkHelpers

/** An ad error with the SDK's error code; the message is the SDK's text for the code. */
class AdError(val code: Int) {

    /**
     * Computed on every read rather than stored, and toString returns the same text.
     */
    val message: String
        get() = SdkHelpers.errorText(code)

    override fun toString(): String = message
}
