/*
 * Collects a manager's settings through chained with-calls and hands itself to AdsInitializerImpl
 * in initialize. Before that, it keeps a context service already set or makes one from the
 * application, and publishes it in ServiceLocator.
 */
package com.velvovik.internal.impl

import ads.AdType
import android.app.Application
import com.velvovik.internal.services.ServiceContextProvider
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.ContextService
import events.InitializationListener

/**
 * Builder of a manager: CAS.buildManager().withCasId(..)...initialize(app).
 */
class AdsInitializerConfig {
    var managerId: String = ""
    var listener: InitializationListener? = null

    /** Enabled formats as a mask of AdType bits. */
    var adTypes: Int = AdType.Banner.mask() or AdType.Interstitial.mask() or AdType.Rewarded.mask()
    val mediationExtras = HashMap<String, String>()
    var contextService: ContextService? = null
    var testMode = false

    fun withCasId(casId: String) = apply { managerId = casId }

    fun withAdTypes(vararg types: AdType) = apply {
        // Replaces the default mask rather than adding to it, so calling it with no types gives 0.
        var mask = 0
        for (type in types) mask = mask or type.mask()
        adTypes = mask
    }

    fun withCompletionListener(listener: InitializationListener?) = apply { this.listener = listener }

    fun withTestAdMode(enabled: Boolean) = apply { testMode = enabled }

    /** Creates the manager; it registers itself globally and starts the mediation setup. */
    fun initialize(application: Application): AdsInitializerImpl {
        val service = contextService ?: ServiceContextProvider(application)
        contextService = service
        // Set before the manager is built, so code run by the AdsInitializerImpl constructor can
        // reach it.
        ServiceLocator.contextService = service
        return AdsInitializerImpl(this)
    }
}
