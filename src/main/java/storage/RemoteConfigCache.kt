/*
 * Reads and writes cached remote configurations as JSON. save writes both the per-key file and the
 * prefs copy; loadCached reads only the file and loadFallback only the prefs copy, each parsed
 * with Gson. A missing, unreadable, empty or invalid entry yields null.
 */
package storage

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.velvovik.internal.RemoteConfig
import java.io.File

/**
 * The remote configuration cache: a file per key, and a copy in the SDK prefs as the fallback.
 */
object RemoteConfigCache {

    /**
     * The key "abc" maps to filesDir/abc.json.
     */
    private fun file(context: Context, key: String) = File(context.filesDir, "$key.json")

    private fun parse(json: String?): RemoteConfig? {
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, RemoteConfig::class.java)
        } catch (e: Throwable) {
            Log.w("CAS.AI", "Cached remote configuration is invalid: $e")
            null
        }
    }

    @JvmStatic
    fun loadCached(context: Context, key: String): RemoteConfig? {
        val file = file(context, key)
        // A read failure passes null to parse, which then returns null.
        return if (file.exists()) parse(try {
            file.readText()
        } catch (e: Throwable) {
            null
        }) else null
    }

    @JvmStatic
    fun loadFallback(context: Context, key: String): RemoteConfig? =
        parse(context.getSharedPreferences("cas_config", Context.MODE_PRIVATE).getString(key, null))

    @JvmStatic
    fun findConfig(context: Context, key: String): RemoteConfig? = loadCached(context, key)

    @JvmStatic
    fun findFallbackConfig(context: Context, key: String): RemoteConfig? = loadFallback(context, key)

    @JvmStatic
    fun save(context: Context, key: String, json: String) {
        try {
            // A failed file write is only logged; the prefs copy below is still written, so
            // loadFallback can recover it.
            file(context, key).writeText(json)
        } catch (e: Throwable) {
            Log.w("CAS.AI", "Save remote configuration failed: $e")
        }
        context.getSharedPreferences("cas_config", Context.MODE_PRIVATE).edit().putString(key, json).apply()
    }
}
