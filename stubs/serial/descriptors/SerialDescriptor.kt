// Stand-in for kotlinx-serialization's SerialDescriptor (the library is not on the classpath): a described type's name.
package serial.descriptors

interface SerialDescriptor {
    val serialName: String
}
