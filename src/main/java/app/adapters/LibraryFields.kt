package app.adapters

import java.lang.reflect.Field

/** Reads and writes a library object's non-public field by its name in the library's source. */
internal object LibraryFields {
    fun get(target: Any, name: String): Any? = find(target.javaClass, name).get(target)

    fun set(target: Any, name: String, value: Any?) = find(target.javaClass, name).set(target, value)

    private fun find(type: Class<*>, name: String): Field {
        var owner: Class<*>? = type
        // Walks up the superclasses, because getDeclaredField sees only the fields a class
        // declares itself.
        while (owner != null) {
            try {
                return owner.getDeclaredField(name).apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {
                owner = owner.superclass
            }
        }
        // Reached only when no class in the chain declares the name.
        throw NoSuchFieldException(name)
    }
}
