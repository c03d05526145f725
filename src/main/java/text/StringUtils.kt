package text

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import v1.casPrefs

object StringUtils {
    /** Stores the mask of banner sizes in use (bits from e_2.F0), merged with the stored ones. */
    @JvmStatic
    fun storeBannerSizes(context: Context, flags: Int) {
        // Uses the same key and merge rule as AdStatePrefs.writeBannerSize, in the cas_sdk_prefs
        // file.
        val prefs = context.casPrefs()
        val stored = prefs.getInt("pref_banner_sizes", 0)
        // The write happens only when flags add a bit: stored 5 with flags 4 writes nothing, while
        // stored 1 with flags 2 writes 3.
        if (stored or flags != stored) {
            prefs.edit().putInt("pref_banner_sizes", stored or flags).apply()
        }
    }

    /** The SDK's preferences (the same file as Context.casPrefs()). */
    @JvmStatic
    fun getPreferences(application: Application): SharedPreferences = application.casPrefs()

    @JvmStatic
    fun containsChar(text: String?, char: Char): Boolean = text != null && text.indexOf(char) >= 0

    @JvmStatic
    fun startBuilder(prefix: String, value: Any?): StringBuilder = StringBuilder(prefix).append(value)

    @JvmStatic
    fun appendText(builder: StringBuilder, text: String): StringBuilder = builder.append(text)
}
