/*
 * A shared do-nothing builder action: invoking it leaves the builder untouched.
 */
package serial.descriptors

internal object EmptyDescriptorBuilderAction : (SerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: SerialDescriptorBuilder) {}
}
