package networks

import com.velvovik.mediation.MediationWrapper

/**
 * The mediated networks the SDK can create, by network name ("net" in the remote config). Each
 * network's wrapper adds its factory here; the registry (ServiceLocator.adapters) creates a
 * wrapper on first lookup.
 */
object AdNetworks {

    private val factories = LinkedHashMap<String, () -> MediationWrapper>()

    init {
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
        val factory = synchronized(this) { factories[name] } ?: return null
        return factory()
    }
}
