package helpers

object AdHelpers {
    /** Keeps a value alive to this point; does nothing with it. */
    @JvmStatic
    fun unused(value: Any?) {
    }
}
