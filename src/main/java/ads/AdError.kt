package ads

import com.bumptech.glide.e_2

/** An ad error with the SDK's error code; the message is the SDK's text for the code. */
class AdError(val code: Int) {

    val message: String
        get() = e_2.I0(code)

    override fun toString(): String = message
}
