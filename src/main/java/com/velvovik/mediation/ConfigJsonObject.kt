/*
 * Reads a config JSON string whose typed getters treat zero or empty values like missing keys and
 * throw KeyNotFoundException; the format helpers read keys prefixed "inter_", "banner_" or
 * "reward_".
 */
package com.velvovik.mediation

import org.json.JSONException
import org.json.JSONObject

class ConfigJsonObject @Throws(JSONException::class) constructor(json: String) : JSONObject(json) {

    fun getInterstitialString(format: String): String {
        return getString("inter_$format")
    }

    fun getBannerString(format: String): String {
        return getString("banner_$format")
    }

    fun getRewardString(format: String): String {
        return getString("reward_$format")
    }

    override fun getInt(name: String): Int {
        // For {"a":0}, getInt("a") throws just as for an absent key.
        return optInt(name, 0).takeIf { it != 0 } ?: throw KeyNotFoundException(name)
    }

    override fun getLong(name: String): Long {
        return optLong(name, 0L).takeIf { it != 0L } ?: throw KeyNotFoundException(name)
    }

    override fun getString(name: String): String {
        return optString(name).takeIf { it.isNotEmpty() } ?: throw KeyNotFoundException(name)
    }

    override fun opt(key: String?): Any? {
        return if (key == null) null else super.opt(key)
    }
}
