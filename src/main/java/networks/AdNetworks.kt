package networks

import com.velvovik.mediation.MediationWrapper

/**
 * The mediated networks the SDK can create, by network name ("net" in the remote config). Each
 * network's wrapper adds its factory here; the registry (ServiceLocator.adapters) creates a
 * wrapper on first lookup.
 */
object AdNetworks {

    /**
     * Insertion order is kept, so allNames lists the networks in registration order.
     */
    private val factories = LinkedHashMap<String, () -> MediationWrapper>()

    init {
        // These are registered when the object is first used, and a later register under the same
        // name replaces the factory.
        register("AdMob") { com.velvovik.adapters.admob.AdMobAdapter() }
        register("Mintegral") { com.velvovik.adapters.mintegral.MintegralAdapter() }
        register("Vungle") { com.velvovik.adapters.vungle.VungleAdapter() }
        register("AppLovin") { com.velvovik.adapters.applovin.AppLovinNetwork() }
        register("Chartboost") { com.velvovik.adapters.chartboost.ChartboostNetwork() }
        register("IronSource") { com.velvovik.adapters.ironsource.IronSourceAdapter() }
        register("Yandex") { com.velvovik.adapters.yandex.YandexAdapter() }
        register("Bigo") { com.velvovik.adapters.bigo.BigoAdapter() }
        register("Pangle") { com.velvovik.adapters.pangle.PangleAdapter() }
    }

    @JvmStatic
    @Synchronized
    fun register(name: String, factory: () -> MediationWrapper) {
        factories[name] = factory
    }

    @JvmStatic
    @Synchronized
    fun allNames(): List<String> = ArrayList(factories.keys)

    /** A new wrapper for the network, or null when none is known under that name. */
    @JvmStatic
    fun create(name: String): MediationWrapper? {
        // Only the lookup holds the lock, and the factory runs outside it, so a slow constructor
        // never blocks register.
        val factory = synchronized(this) { factories[name] } ?: return null
        // Every call builds a new wrapper, because nothing is cached here.
        return factory()
    }
}
