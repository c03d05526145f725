package com.velvovik.mediation

import android.util.Log

class InitializationTask(
    @JvmField val kind: Int,
    @JvmField val adapter: e_2
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_START -> adapter.a()
            KIND_TIMEOUT -> {
                try {
                    // Reports a timeout only while the adapter is uninitialized and still in state
                    // 2. A success (state 0) or a failure (state 52) that ran first makes this a
                    // no-op.
                    if (!adapter.isInitialized && adapter.d == 2) {
                        adapter.onInitializeTimeout()
                    }
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "Initialization [" + adapter.b
                            + "] timeout error" + ": " + e.javaClass.name, e)
                }
            }
            else -> {
                // 52 is the state left behind by a failed initialization
                if (adapter.d == 52) {
                    // Runs only if the adapter is still in the failed state 52. It moves to state
                    // 1 and drops the stored failure message.
                    adapter.d = 1
                    adapter.e = null
                    if (com.velvovik.internal.services.m_2.m) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization [" + adapter.b + "] Restored")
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
