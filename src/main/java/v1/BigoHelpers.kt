package v1

import com.velvovik.mediation.MediationAdBase
import org.json.JSONObject
import sg.bigo.ads.api.AdError

/** Bigo adapter helpers: the request extras and the load-error report. */
object BigoHelpers {
    /** The mediation extras sent with a Bigo ad request. */
    @JvmStatic
    fun buildExtras(): String = JSONObject().put("mediationName", "velvovik").put("mediationVersion", "3.6.0").toString()

    /** Reports a Bigo error as the agent's load failure with the SDK's error type. */
    @JvmStatic
    fun reportError(agent: MediationAdBase, error: AdError) {
        // Any code not listed below becomes type 0.
        val type = when (error.code) {
            AdError.ERROR_CODE_NETWORK_ERROR -> 2
            AdError.ERROR_CODE_NO_FILL -> 3
            AdError.ERROR_CODE_UNINITIALIZED, AdError.ERROR_CODE_INVALID_REQUEST -> 6
            AdError.ERROR_CODE_AD_EXPIRED -> 1001
            else -> 0
        }
        // This two-argument failure call takes no extra -1, unlike the Pangle report.
        agent.onAdFailedToLoad(error.message, type)
    }
}
