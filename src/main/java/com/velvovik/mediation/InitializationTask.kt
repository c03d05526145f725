/*
 * Runs one of three steps on a MediationWrapper, chosen by kind: start initialization, check for a
 * timeout, or restore from the failure state 52. The timeout step calls onInitializeTimeout only
 * while the adapter is uninitialized and in state 2, and anything it throws is logged and
 * swallowed. Any kind other than 0 or 1 takes the restore path.
 */
package com.velvovik.mediation

import android.util.Log

class InitializationTask(
    @JvmField val kind: Int,
    @JvmField val adapter: MediationWrapper
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_START -> adapter.startInitialization()
            KIND_TIMEOUT -> {
                try {
                    // State 2 is the only state this check treats as still initializing.
                    if (!adapter.isInitialized && adapter.state == 2) {
                        adapter.onInitializeTimeout()
                    }
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "Initialization [" + adapter.net
                            + "] timeout error" + ": " + e.javaClass.name, e)
                }
            }
            else -> {
                // 52 is the state left behind by a failed initialization
                if (adapter.state == 52) {
                    adapter.state = 1
                    adapter.errorMessage = null
                    if (com.velvovik.internal.services.ServiceLocator.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization [" + adapter.net + "] Restored")
                    }
                }
            }
        }
    }

    companion object {

        const val KIND_START = 1

        const val KIND_TIMEOUT = 0

        const val KIND_RESTORE = 2
    }

}
