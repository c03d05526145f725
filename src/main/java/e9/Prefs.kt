@file:JvmName("Prefs")

package e9

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.velvovik.internal.services.ServiceLocator

/** The application's default preferences, where the IAB TCF and US-privacy keys are kept. */
@Suppress("DEPRECATION")
fun defaultPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
    ServiceLocator.contextProvider.getContext()
)

/** Logs an SDK error as "<prefix><cause>". */
fun logError(error: Throwable, prefix: String, cause: Throwable?) {
    // A non-null cause is logged instead of error. For example, prefix "Load: " with cause X logs
    // "Load: " followed by X.toString().
    Log.println(Log.ERROR, "CAS.AI", prefix + (cause ?: error).toString())
}
