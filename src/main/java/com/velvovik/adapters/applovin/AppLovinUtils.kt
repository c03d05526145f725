/*
 * Holds shared helpers for the AppLovin adapters. These are the list of ad unit IDs read by
 * AppLovinAdapter.initMain, a reflective lookup of internal SDK properties used to switch off
 * automatic start of the mediation debugger, and an extension that turns AppLovin load error codes
 * into calls to onAdFailedToLoad.
 */
package com.velvovik.adapters.applovin

import com.applovin.impl.sdk.c.b_2
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAdBase
import java.util.Locale

object AppLovinUtils {

    /**
     * Shared mutable list; whatever it holds when initMain runs decides the activity path and
     * becomes the SDK's initialization ad units.
     */
    val initAdUnitIds = ArrayList<String>()

    fun getProperty(key: String, map: Map<String, *>): b_2 {
        // Throws NullPointerException naming the key when the entry is missing or has another
        // type.
        return (map[key] as? b_2)
            ?: throw NullPointerException("Internal AppLovin property with key [$key] not found.")
    }

    fun disableAutoInitMediationDebugger(sdk: AppLovinSdk) {
        b_2.aLe.name.lowercase(Locale.ROOT)

        // Reads a static field by name through reflection; if the name is absent, getDeclaredField
        // throws, and initMain catches and logs the error.
        val field = b_2::class.java.getDeclaredField("aLr")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val map = field.get(null) as? Map<String, *>
        field.isAccessible = false

        map ?: throw NullPointerException("Internal AppLovin properties field name mismatch")

        // Only checks that the property exists
        getProperty("mra", map)
        val autoInit = getProperty("auto_init_mediation_debugger", map)

        // The property and false are passed to a call on the SDK object; any exception here
        // propagates to initMain's catch.
        sdk.a().apply {
            Cs().a(autoInit, false)
        }
    }

    fun MediationAdBase.reportLoadError(errorCode: Int) {
        // Each listed code maps to a fixed message or numeric code; any other value is reported
        // with its code in the message, so 500 gives "UNSPECIFIED_ERROR 500".
        when (errorCode) {
            -22 -> onAdFailedToLoad("Not initialized", 0)
            -7 -> onAdFailedToLoad(6)
            204 -> onAdFailedToLoad(3)
            -1009, -1001 -> onAdFailedToLoad(2)
            -200, -201, -202 -> onAdFailedToLoad("Device memory may be out of space", 0)
            -900 -> onAdFailedToLoad(6)
            -800 -> onAdFailedToLoad("Invalid response or wrong OS", 0)
            else -> onAdFailedToLoad("UNSPECIFIED_ERROR $errorCode", 0)
        }
    }
}
