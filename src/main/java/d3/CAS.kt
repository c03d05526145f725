package d3

import com.velvovik.internal.impl.AdsInitializerConfig
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.impl.AdsSettingsImpl

/**
 * The SDK's global entry: the builder of a manager, the current manager and the global settings.
 */
object CAS {

    /** The last created manager. */
    @JvmStatic
    @Volatile
    var manager: AdsInitializerImpl? = null

    /**
     * These three getters are aliases of manager. Because manager is volatile, each read returns
     * its latest value.
     */
    val adsInitializer: AdsInitializerImpl? get() = manager
    val initializer: AdsInitializerImpl? get() = manager
    val instance: AdsInitializerImpl? get() = manager

    /** The global ad settings. */
    @JvmStatic
    val settings = AdsSettingsImpl()

    /**
     * An alias of settings, and always the same object.
     */
    val dispatcher: AdsSettingsImpl get() = settings

    /**
     * Each call returns a new, separate config.
     */
    @JvmStatic
    fun buildManager(): AdsInitializerConfig = AdsInitializerConfig()
}
