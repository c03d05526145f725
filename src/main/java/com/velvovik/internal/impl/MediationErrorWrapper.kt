/*
 * A placeholder mediation wrapper for a network whose adapter could not be used. It sets a fixed
 * state and the given reason when it is built, reports "Invalid" for its version and verify
 * queries, and throws if main initialization is attempted.
 */
package com.velvovik.internal.impl

import com.velvovik.mediation.MediationWrapper
import com.velvovik.mediation.NetworkInfo
import errors.MediationNotImplementedException

class MediationErrorWrapper(
    net: String,
    reason: String?
) : MediationWrapper(net) {

    init {
        state = 52
        errorMessage = reason
    }

    /**
     * Any attempt to initialize this wrapper fails with MediationNotImplementedException.
     */
    override fun initMain() {
        throw MediationNotImplementedException("Invalid", 0)
    }

    override fun getAdapterVersion(): String {
        return "Invalid"
    }

    override fun getRequiredVersion(): String {
        return ""
    }

    override fun getVerifyError(): String? {
        return "Invalid"
    }

    override fun getVersionAndVerify(): String {
        return "Invalid"
    }

    override fun prepareSettings(info: NetworkInfo) {
        // Invalid adapter does not use settings.
    }

}
