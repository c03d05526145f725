/*
 * Shared helpers for the Yandex adapters. They build a request configuration tagged with fixed
 * adapter parameters, translate Yandex load errors into mediation failure calls, and turn
 * impression data into a revenue report.
 */
package com.velvovik.adapters.yandex

import com.velvovik.mediation.MediationAdBase
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import org.json.JSONObject

object YandexUtils {

    /**
     * Each configuration built for unitId carries the parameters from createRequestParameters.
     */
    fun createRequestConfiguration(unitId: String): AdRequestConfiguration {
        return AdRequestConfiguration.Builder(unitId)
            .setParameters(createRequestParameters())
            .build()
    }

    fun createRequestParameters(): HashMap<String, String> {
        // A new map is built on every call, so a caller can change it without affecting later
        // requests.
        val map = HashMap<String, String>()
        map["adapter_network_name"] = "cas"
        map["adapter_version"] = "26.4.1.0"
        map["adapter_network_sdk_version"] = "3.6.0"
        return map
    }

    fun reportAdFailure(ad: MediationAdBase, error: AdRequestError) {
        // Map Yandex error codes to mediation error codes
        when (error.code) {
            // Only invalid requests and unmapped codes keep the Yandex description; network errors
            // and no fill are reported without it.
            AdRequestError.Code.INVALID_REQUEST -> {
                ad.onAdFailedToLoad(error.description, 6)
            }
            AdRequestError.Code.NETWORK_ERROR -> {
                ad.onAdFailedToLoad(2)
            }
            AdRequestError.Code.NO_FILL -> {
                ad.onAdFailedToLoad(3)
            }
            else -> {
                ad.onAdFailedToLoad(error.description, 0)
            }
        }
    }

    /**
     * Reads revenueUSD from the raw impression JSON. For example, {"revenueUSD":0.0012} reports
     * 0.0012 with code 0 and returns. A null or empty payload, or a missing or non-numeric field
     * (optDouble gives NaN), falls through to a revenue report without an amount.
     */
    fun reportImpression(ad: MediationAdBase, impData: ImpressionData?) {
        if (impData != null) {
            try {
                if (impData.rawData.isNotEmpty()) {
                    val revenue = JSONObject(impData.rawData).optDouble("revenueUSD")
                    if (!revenue.isNaN()) {
                        ad.onAdRevenuePaid(revenue, 0)
                        return
                    }
                }
            } catch (e: Throwable) {
                // A JSON parse error is logged as a warning and then also falls through to the
                // report without an amount.
                ad.warning(e.toString())
            }
        }
        ad.onAdRevenuePaid()
    }

}
