/*
 * Builds the MainDispatcher once, when the object is first used. Factories registered through
 * ServiceLoader are listed, and the one with the highest priority creates the dispatcher. Any
 * failure ends in an IllegalStateException.
 */
package coroutines.dispatch

import dispatchers.MainDispatcher

public object MainDispatchers {
    @JvmField
    public val dispatcher: MainDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcher {
        CoroutineSettings.mode
        // The property is read and parsed, but its value is not used
        val property = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        if (property != null) {
            property.toBoolean()
        }
        @Suppress("UNCHECKED_CAST")
        val factories = java.util.ServiceLoader.load(DispatcherFactory::class.java, DispatcherFactory::class.java.classLoader).iterator().asSequence().toList() as List<DispatcherFactory>
        // maxByOrNull keeps the first of equal priorities. With no factory registered it returns
        // null, and the throw below runs.
        val factory = factories.maxByOrNull { it.priority() }
        if (factory != null) {
            var dispatcher: MainDispatcher? = null
            try {
                dispatcher = factory.createDispatcher(factories)
            } catch (e: Throwable) {
                // After onCreateFailed the dispatcher stays null, so control falls through to the
                // throw.
                factory.onCreateFailed()
            }
            if (dispatcher != null) {
                return dispatcher
            }
        }
        throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
