/*
 * Exercises small library routines the app carries: choosing the main dispatcher through
 * DispatcherFactory, the serial descriptor builder, and the JsonUtils helpers.
 * MainDispatchers.dispatcher must come from HighFactory, the priority 2 factory, which is handed
 * both factories; LowFactory throws if it is asked. HighFactory stores what it made and how many
 * factories it saw in companion fields, which the first test reads back.
 */
package coroutines.dispatch

import android.os.Looper
import dispatchers.MainDispatcher
import json.util.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serial.descriptors.EmptyDescriptorBuilderAction
import serial.descriptors.SerialDescriptor
import serial.descriptors.SerialDescriptorBuilder
import serial.descriptors.SerialNameBase

/** Listed in META-INF/services: the main dispatcher's factory. */
class HighFactory : DispatcherFactory {
    /**
     * Higher than LowFactory's 1, so this factory creates the dispatcher.
     */
    override fun priority() = 2
    override fun createDispatcher(allFactories: List<DispatcherFactory>) =
        MainDispatcher(Looper.getMainLooper()).also { made = it; seen = allFactories.size }
    override fun onCreateFailed() {}

    companion object {
        var made: MainDispatcher? = null
        var seen = 0
    }
}

/** A lower-priority factory, never asked. */
class LowFactory : DispatcherFactory {
    override fun priority() = 1
    override fun createDispatcher(allFactories: List<DispatcherFactory>): MainDispatcher = throw AssertionError("lower priority asked")
    override fun onCreateFailed() {}
}

/** The library copies do what their code says. */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    private class Kind : SerialNameBase()

    @Test
    fun mainDispatcherComesFromTheHighestPriorityFactory() {
        val dispatcher = MainDispatchers.dispatcher
        assertSame(HighFactory.made, dispatcher)
        assertEquals(2, HighFactory.seen)
    }

    @Test
    fun descriptorBuilderKeepsElementsInParallel() {
        val builder = SerialDescriptorBuilder("Point")
        // A minimal descriptor with only serialName given.
        val int = object : SerialDescriptor { override val serialName = "kotlin.Int" }
        builder.addElement("x", int)
        builder.addElement("y", int)
        try {
            // A repeated name must throw and leave the lists as they were, which the asserts after
            // it check.
            builder.addElement("x", int); fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Element with name 'x' is already registered", e.message)
        }
        // Applying the empty builder action must add no elements.
        EmptyDescriptorBuilderAction(builder)
        assertEquals(listOf("x", "y"), builder.elementNames)
        assertEquals(listOf(false, false), builder.elementOptionals)
        assertEquals(2, builder.elementAnnotations.size)
        // The assertion expects a SerialNameBase subclass to print its simple name and to hash as
        // that name does.
        assertEquals("Kind" to "Kind".hashCode(), Kind().toString() to Kind().hashCode())
    }

    @Test
    fun jsonHelpers() {
        // Kinds 3 and 4 give '{' and ']'; kind 5 has no bracket, so openBracketFor(5) throws
        // NullPointerException below.
        assertEquals("{]", "${JsonUtils.openBracketFor(3)}${JsonUtils.closeBracketFor(4)}")
        assertEquals(listOf(true, false), listOf(JsonUtils.isTerminalKind(5), JsonUtils.isTerminalKind(1)))
        assertEquals(2L, JsonUtils.kindToLong(3))
        try {
            JsonUtils.openBracketFor(5); fail()
        } catch (_: NullPointerException) {
        }
        assertEquals(31, JsonUtils.combineHash(1L, 0, 31))
        // -1 is appended as the unsigned hex digits ffffffff.
        assertEquals("0xffffffff", JsonUtils.appendHex(-1, StringBuilder("0x")))
        assertEquals("java.lang.Integer!", JsonUtils.classNameWith(7, "!"))
        assertEquals(2, JsonUtils.jsonOf("a", 1, "a", 2).getInt("a"))
        assertEquals("null", JsonUtils.anchorTypeName(9))
    }
}
