/*
 * Describes one mediation network entry read through Gson field names and identified by its
 * network and optional label. The settings JSON is parsed on first access and cached in
 * parsedSettings, which initData also reads and writes. getPlacementId builds a placement id from
 * a private id, chosen by ad type and, for banners, by size.
 */
package com.velvovik.internal.mediation

import ads.AdSize
import com.velvovik.mediation.ConfigJsonObject
import com.velvovik.mediation.NetworkInfo
import com.google.gson.annotations.SerializedName
import org.json.JSONException

class MediationNetworkInfo(
    @field:SerializedName("net")
    val network: String = "",
    @field:SerializedName("label")
    private val label: String = "",
    @field:SerializedName("settings")
    private val settingsJson: String = ""
) : NetworkInfo {
    @field:SerializedName("lvl")
    val level: Int = 0

    /**
     * With network "X", an empty label gives "X" and label "2" gives "X_2".
     */
    val fullName: String
        get() = if (label.isEmpty()) network else "${ network }_${ label }"

    var parsedSettings: ConfigJsonObject? = null

    /** The cached settings of the network (dropped once every placement has been updated). */
    var initData: ConfigJsonObject?
        get() = parsedSettings
        set(value) {
            parsedSettings = value
        }

    val identifier: String get() = fullName

    fun networkName(): String = network

    fun getNetworkName(): String = network

    fun adapterName(): String = network

    fun resolveNetwork(): String = network

    /**
     * Parsing can throw JSONException; a failed parse is not cached, so the next access parses
     * again.
     */
    val settings: ConfigJsonObject
        @Throws(JSONException::class)
        get() = parsedSettings
            ?: ConfigJsonObject(settingsJson).also { parsedSettings = it }

    fun getPlacementId(
        privateId: String,
        adType: Int,
        adSize: AdSize?,
        allowMRec: Boolean,
        allowLeaderboard: Boolean
    ): String? {
        // Banner checks run in order: MREC when allowed and height is above 249 (300x250),
        // leaderboard when allowed with height above 89 and width at least 728 (728x90), then
        // standard for height above 49 (320x50 gives "banner_<id>"). Smaller heights give null.
        return when (adType) {
            1 -> {
                if (adSize == null) return null
                val height = adSize.height
                when {
                    allowMRec && height > 249 -> "banner_${privateId}MREC"
                    allowLeaderboard && height > 89 && adSize.width >= 728 ->
                        "banner_${privateId}LEAD"
                    height > 49 -> "banner_$privateId"
                    else -> null
                }
            }
            2 -> "inter_$privateId"
            4 -> "reward_$privateId"
            8 -> "native_$privateId"
            // Banner combined with the native flag
            9 -> "banner_native_$privateId"
            64 -> "openapp_$privateId"
            else -> null
        }
    }

    /**
     * level and the settings are left out, so entries that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MediationNetworkInfo
                && network == other.network
                && label == other.label
    }

    override fun hashCode(): Int = network.hashCode() * 31 + label.hashCode()

    override fun toString(): String = fullName
}
