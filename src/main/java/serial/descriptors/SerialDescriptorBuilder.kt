/*
 * Collects a descriptor's element data in parallel lists, where index i in each list belongs to
 * the i-th added element.
 */
package serial.descriptors

class SerialDescriptorBuilder(serialName: String) {

    @JvmField
    var annotations: List<Annotation> = emptyList()

    @JvmField
    val elementNames = ArrayList<String>()

    @JvmField
    val elementNameSet = HashSet<String>()

    @JvmField
    val elementDescriptors = ArrayList<SerialDescriptor>()

    @JvmField
    val elementAnnotations = ArrayList<List<Annotation>>()

    @JvmField
    val elementOptionals = ArrayList<Boolean>()

    internal fun addElement(elementName: String, descriptor: SerialDescriptor) {
        // A duplicate name fails with IllegalArgumentException before any list changes, so all the
        // lists keep the same length.
        require(elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered" }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(emptyList())
        elementOptionals.add(false)
    }
}
