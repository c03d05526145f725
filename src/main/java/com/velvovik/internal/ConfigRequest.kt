/*
 * prepare must run first: it fixes the cache key and the JSON body (manager id, package, SDK
 * version, auto mask, OS level and test flag), and run throws if it has not been called. run then
 * picks the URL, POSTs the body through postJson on the calling thread and parses the answer with
 * Gson into RemoteConfig. It stamps cacheTime, saves the config under the key and reports it. Each
 * failure it checks reports a null config with a short status.
 */
package com.velvovik.internal

import android.content.Context
import android.os.Build
import android.util.Log
import com.bumptech.glide.SdkHelpers
import com.google.gson.Gson
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.services.ServiceLocator
import org.json.JSONObject
import storage.RemoteConfigCache
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks the config server for a manager's configuration, caches it, and reports it to the manager
 * with onInitialized(config, status). The server URL is a setting: the extra "configServerUrl"
 * (builder or ServiceLocator.extras) or the manifest meta-data "com.velvovik.ads.CONFIG_URL".
 */
class ConfigRequest(private val context: Context, private val initializer: AdsInitializerImpl) {

    /**
     * Null until prepare runs, which is what run uses as its guard.
     */
    private var body: String? = null
    /**
     * The key under which run saves the parsed config; prepare sets it.
     */
    private var cacheKey = ""

    /** Builds the request body. */
    fun prepare(context: Context, managerId: String, autoMask: Int): ConfigRequest {
        cacheKey = SdkHelpers.configCacheKey(initializer)
        body = JSONObject()
            .put("id", managerId)
            .put("package", context.packageName)
            .put("sdk", "3.6.0")
            .put("auto", autoMask)
            .put("os", Build.VERSION.SDK_INT)
            .put("test", ServiceLocator.isTestMode())
            .toString()
        return this
    }

    fun run() {
        val request = body ?: throw IllegalStateException("Request is not prepared")
        // The extra wins over the manifest meta-data, and an empty value counts as missing.
        val url = ServiceLocator.getExtra(URL_SETTING) ?: ServiceLocator.getMetaData(URL_META_DATA)
        if (url.isNullOrEmpty()) {
            Log.println(Log.WARN, "CAS.AI", "Initialization: config server URL is not set")
            initializer.onInitialized(null, "Connection failed")
            return
        }
        val (code, response) = try {
            postJson(url, request)
        } catch (e: IOException) {
            Log.println(Log.WARN, "CAS.AI", "Initialization: $e")
            initializer.onInitialized(null, "Connection failed")
            return
        }
        if (code != HttpURLConnection.HTTP_OK) {
            Log.println(Log.WARN, "CAS.AI", "Initialization: config server answered $code")
            // A 4xx answer such as 403 reads as a verification failure. Any other non-200 code,
            // such as 500, reads as a server error.
            initializer.onInitialized(null, if (code in 400..499) "Verification failed" else "Server error")
            return
        }
        val config = try {
            // Any parse error becomes null. Gson also returns null for an empty body, and both
            // cases end as Invalid response.
            Gson().fromJson(response, RemoteConfig::class.java)
        } catch (e: Throwable) {
            null
        }
        if (config == null) {
            initializer.onInitialized(null, "Invalid response")
            return
        }
        // The receive time is set before saving so the cached copy carries it, which isActual
        // relies on later.
        config.cacheTime = System.currentTimeMillis()
        RemoteConfigCache.save(context, cacheKey, Gson().toJson(config))
        initializer.onInitialized(config, null)
    }

    companion object {
        const val URL_SETTING = "configServerUrl"
        const val URL_META_DATA = "com.velvovik.ads.CONFIG_URL"
        private const val TIMEOUT_MS = 10_000

        /** POSTs the JSON [body] to [url]: the response code, and the answer when it is 200. */
        @Throws(IOException::class)
        fun postJson(url: String, body: String): Pair<Int, String?> {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // Writes the body as UTF-8 bytes. use closes the stream before the response code
                // is read.
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                // On a non-200 code the body is not read, so the caller gets the code with null.
                if (code != HttpURLConnection.HTTP_OK) return code to null
                return code to connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                // disconnect runs on each return and on an exception.
                connection.disconnect()
            }
        }
    }
}
