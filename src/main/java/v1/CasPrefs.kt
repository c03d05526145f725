@file:JvmName("CasPrefs")

package v1

import android.content.Context
import android.content.SharedPreferences

/** The SDK's own preferences file. */
fun Context.casPrefs(): SharedPreferences = getSharedPreferences("cas_sdk_prefs", Context.MODE_PRIVATE)
