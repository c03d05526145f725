/*
 * Subclasses print their simple class name and hash that string.
 */
package serial.descriptors

internal abstract class SerialNameBase {

    final override fun hashCode(): Int = toString().hashCode()

    final override fun toString(): String = this::class.simpleName!!
}
