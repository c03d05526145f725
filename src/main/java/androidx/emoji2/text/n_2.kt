package androidx.emoji2.text

import android.content.Context
import com.applovin.exoplayer2.b.AudioRendererEventListener
import com.applovin.exoplayer2.c.h_2
import com.applovin.exoplayer2.v_2
import com.velvovik.internal.impl.AppOpenAdImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AppOpenAgent

/**
 * Kind 1: hands a format and its decoder reuse evaluation to the audio event dispatcher.
 * Kind 20: starts the app-open agent's load on the main thread with the impl's pending callback.
 */
class n_2(private val a: Any, private val b: Any?, private val c: Any?, private val kind: Int) :
    Runnable {

    override fun run() {
        if (kind == 1) {
            // c is cast as nullable because the reuse evaluation may be null.
            AudioRendererEventListener.EventDispatcher.h(a as AudioRendererEventListener.EventDispatcher, b as v_2, c as h_2?)
            return
        }
        // When no context is given, the locator's context is used.
        val ctx = c as Context? ?: ServiceLocator.contextProvider.getContext()
        (b as AppOpenAgent).load(ctx, (a as AppOpenAdImpl).loadListener)
    }
}
