package com.velvovik.internal.services

import ads.AdCallback
import com.velvovik.internal.impl.AdsInitializerImpl
import java.lang.ref.WeakReference

/** The "return to app" ad: its owning manager (weakly) and the app's callback. */
class AdHostHolder(owner: AdsInitializerImpl, val callback: AdCallback) {

    class Owner(@JvmField var reference: WeakReference<AdsInitializerImpl>?)

    /**
     * Held weakly so that keeping this ad does not keep its manager alive after the app drops the
     * manager.
     */
    val owner = Owner(WeakReference(owner))

    @Volatile
    var skipNext = false
}
