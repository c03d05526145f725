package logs

import android.content.SharedPreferences

/** Writes the SDK's stored ad state to its preferences. */
object AdStatePrefs {
    @JvmStatic
    fun writeAutoLoadMask(prefs: SharedPreferences, mask: Int) {
        // The stored mask is replaced rather than merged, and apply() writes asynchronously.
        prefs.edit().putInt("pref_auto_load_mask", mask).apply()
    }

    /** Adds a banner-size bit (e_2.F0) to the stored mask. */
    @JvmStatic
    fun writeBannerSize(prefs: SharedPreferences, sizeFlag: Int) {
        val stored = prefs.getInt("pref_banner_sizes", 0)
        // The write is skipped when no new bit is added: stored 1 with flag 4 writes 5, while
        // stored 5 with flag 4 stays 5.
        if (stored or sizeFlag != stored) prefs.edit().putInt("pref_banner_sizes", stored or sizeFlag).apply()
    }
}
