package com.velvovik.internal.integration

import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import java.net.HttpURLConnection
import java.net.URL

/**
 * Looks up the device's public IP (kind 2) and stores it in the geo data. The lookup URL is the
 * extra "ipLookupUrl"; without it nothing is asked.
 */
class IpLookupTask(private val geo: ServiceLocator.DeviceInfo, private val kind: Int) : Runnable {

    override fun run() {
        val url = ServiceLocator.getExtra("ipLookupUrl")
        // Only kind 2 does any work; other kinds and an empty URL return without a request.
        if (kind != 2 || url.isNullOrEmpty()) return
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                // A non-200 answer leaves the geo data unchanged.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return
                val ip = connection.inputStream.bufferedReader().use { it.readText() }.trim()
                if (ip.isEmpty()) return
                // A colon appears only in IPv6 text, so it picks the field.
                if (ip.contains(':')) geo.ipv6 = ip else geo.ipv4 = ip
            } finally {
                connection.disconnect()
            }
        } catch (e: Throwable) {
            // Timeouts and any other failure are logged here and never rethrown.
            Log.println(Log.WARN, "CAS.AI", "Find global IP failed: $e")
        }
    }
}
