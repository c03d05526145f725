package androidx.emoji2.text

import android.content.Context
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AppOpenAd2

/** Kind 20: starts the app-open agent's load on the main thread with the impl's pending callback. */
class n_2(private val impl: AppOpenAdImpl, private val agent: AppOpenAd2, private val context: Context?, private val kind: Int) :
    Runnable {

    override fun run() {
        val ctx = context ?: (ServiceLocator.contextProvider as ServiceContextProvider).getContext()
        agent.load(ctx, impl.loadingAd)
    }
}
