/*
 * Exercises WeakRefHolder in each of its roles, chosen by the constructor's argument type and an
 * int mode. The roles are a weak-reference box, a listener list and dispatcher, an element handler
 * for MkvExtractor, a metadata peeker, Glide digest and encoder pieces, a data-URL decoder,
 * window-insets and swipe listeners, a drawer menu callback, audio attributes, an audio sink error
 * relay and a media-view listener. Each test builds the holder around a real or Robolectric-backed
 * object and checks the effect on that object rather than on the holder. Private state of Material
 * components is read by reflection through `field`, and media errors are checked by their exact
 * MediaParseException message through `expectError`.
 */
package app.adapters

import android.content.Intent
import android.graphics.Insets
import android.graphics.Rect
import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowInsets
import ads.AdType
import androidx.core.view.WindowInsetsCompat
import audio.AudioAttrs
import audio.AudioRenderer
import audio.SinkErrorTask
import com.bumptech.glide.load.Options
import com.example.housedesigngz.activities.ui.MainActivity
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.navigation.NavigationView
import com.miniapps.draw.house.design.plan.app.R
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.mediation.AdController
import com.vungle.ads.c0_2
import events.StateListener
import extractor.ExtractorOutput
import extractor.InputSource
import extractor.TrackOutput
import listeners.ListenerHolder
import memory.ByteArrayPool
import menu.ActionMenu
import mkv.MkvExtractor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.AudioEventSender
import player.MediaParseException
import sheets.EdgeToEdgeCallback
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** Each role of WeakRefHolder through its own entry point. */
@RunWith(RobolectricTestRunner::class)
class WeakRefHolderRolesTest {
    /**
     * The app theme gives the Material views, such as NavigationView and BottomSheetDialog, a
     * theme to inflate under.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Follows next links from the head, typed as ListenerNode, and collects each node's listener,
     * which gives the list in head-to-tail order.
     */
    private fun walk(list: WeakRefHolder) = generateSequence(list.head as ListenerNode?) { it.next }.map { it.listener }.toList()

    /**
     * Passes only if the block throws MediaParseException with exactly this message; a normal
     * return reaches fail, and any other exception type propagates.
     */
    private fun expectError(message: String, block: () -> Unit) {
        try {
            block()
            fail("no error")
        } catch (e: MediaParseException) {
            assertEquals(message, e.message)
        }
    }

    /**
     * Reads a private field declared on the given class, which may be a superclass of the target's
     * runtime class, as with the navigation view's insets.
     */
    private fun field(target: Any, type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(target)

    @Test
    fun holderAndListenerLists() {
        val target = Any()
        // In mode 11 the holder keeps the WeakReference it was given as its value, and get() still
        // returns the target, which the test holds strongly.
        assertSame(target, (WeakRefHolder(WeakReference(target), 11).value as WeakReference<*>).get())
        // The SDK's context box (once built with no argument, a mode-6 holder that failed the cast).
        val controller = AdController(AdType.Interstitial, RemoteConfig(), FloatArray(0), null)
        // No activity reference has been set yet, so getContext returns null rather than throwing.
        assertNull(controller.getContext())
        controller.activityRef.value = WeakReference(context)
        assertSame(context, controller.getContext())
        // Mode 12: head-inserted, one node per value.
        val list = WeakRefHolder(12)
        list.add("a"); list.add("b"); list.add("a")
        // Adding "a" again leaves a single node for it, and that node ends up at the head, ahead
        // of "b".
        assertEquals(listOf("a", "b"), walk(list))
        // Removing a value that isn't in the list changes nothing.
        list.remove2("b"); list.remove2("missing")
        assertEquals(listOf("a"), walk(list))
        // Mode 22: every holder of the listener is released and dropped.
        val l1 = object : StateListener {}
        val dispatcher = WeakRefHolder(22)
        val holders = listOf(ListenerHolder(null, l1), ListenerHolder(null, object : StateListener {}), ListenerHolder(null, l1))
        @Suppress("UNCHECKED_CAST") val registered = dispatcher.delegate as CopyOnWriteArrayList<ListenerHolder>
        registered.addAll(holders)
        dispatcher.remove(l1)
        // Both holders of l1 are gone, and the holder of the other listener stays.
        assertEquals(listOf(holders[1]), registered)
        // Only the removed holders were released, the ones at list positions 0 and 2.
        assertEquals(listOf(true, false, true), holders.map { it.released })
    }

    @Test
    fun mkvElementsFillTrackAndBlockState() {
        val output = ExtractorOutput()
        val extractor = MkvExtractor(output)
        val mkv = WeakRefHolder(extractor)
        // Before any track element has started, writing this element fails with the message shown.
        expectError("Element 131 must be in a TrackEntry") { mkv.putLong(131, 2) }
        mkv.startElement(0xAE, 0, 0)
        val track = extractor.currentTrack
        // A fresh track starts with 1 channel, a sample rate of 8000 and a width of -1.
        assertEquals(listOf(1, 8000, -1), listOf(track.channelCount, track.sampleRate, track.width))
        mkv.putString(0x86, "A_OPUS"); mkv.putLong(131, 2); mkv.putLong(2352003, 20_000_000); mkv.putLong(21432, 3)
        // The double rate 44100.9 is stored truncated to the int 44100.
        mkv.putDouble(181, 44100.9)
        assertEquals(listOf("A_OPUS", 2, 1, 44100), listOf(track.codecId, track.type, track.stereoMode, track.sampleRate))
        track.output = TrackOutput()
        // The track must be registered under number 1 and given an output before a block for it
        // can be written.
        extractor.tracks.put(1, track)
        mkv.putLong(231, 10)
        // SimpleBlock on track 1, timecode 2, fixed lacing of 3 samples of 3 bytes.
        val payload = ByteArray(9) { it.toByte() }
        // Size 14 is the 5 header bytes plus the 9 payload bytes.
        mkv.readElement(0xA3, 14, InputSource(byteArrayOf(0x81.toByte(), 0, 2, 0x04, 2) + payload))
        assertEquals(listOf(12_000L, 32_000L, 52_000L), track.output.samples.map { it[0] })
        // All nine payload bytes reach the track output in block order, with none of the header
        // bytes among them.
        assertArrayEquals(payload, track.output.data.toByteArray())
        // A block of an unknown track is skipped whole.
        val input = InputSource(byteArrayOf(0x82.toByte(), 0, 0, 0, 7, 7, 0x55))
        // Size 6 covers every byte except the trailing 0x55, which must stay unread.
        mkv.readElement(0xA1, 6, input)
        // The block state reads 0 after the skip.
        assertEquals(0, extractor.blockState)
        // Reading the one remaining byte shows that exactly 6 bytes were consumed.
        val rest = ByteArray(1); input.readFully(rest, 0, 1); assertEquals(0x55.toByte(), rest[0])
        // Seek entries: the id is right-aligned, the position is relative to the segment.
        mkv.startElement(0x18538067, 40, 1000)
        mkv.readElement(0x53AB, 2, InputSource(byteArrayOf(0x12, 0x34)))
        mkv.putLong(0x53AC, 100)
        // The id bytes 0x12 and 0x34 read as 0x1234, and 140 is the 100 given plus the 40 passed
        // when the segment element started.
        assertEquals(0x1234 to 140L, extractor.seekEntryId to extractor.seekEntryPosition)
        // A cluster without known cues sends one unseekable seek map.
        mkv.startElement(0x1F43B675, 0, 0); mkv.startElement(0x1F43B675, 0, 0)
        // The second cluster start sends no second seek map.
        assertEquals(1, output.seekMapCount)
        expectError("Multiple Segment elements not supported") { mkv.startElement(0x18538067, 41, 1000) }
        expectError("Unexpected id: 12345") { mkv.readElement(12345, 1, InputSource(ByteArray(1))) }
        // Header values outside the supported set fail with messages that name the value.
        expectError("EBMLReadVersion 2 not supported") { mkv.putLong(17143, 2) }
        expectError("DocType avi not supported") { mkv.putString(17026, "avi") }
    }

    @Test
    fun id3PeekDecodesTheFirstTagAndStepsOverTheRest() {
        val frame = "TIT2".toByteArray() + byteArrayOf(0, 0, 0, 3, 0, 0, 3) + "Hi".toByteArray()
        // The tag header's last byte holds frame.size, so this tag covers exactly `frame`.
        val first = byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, frame.size.toByte()) + frame
        val second = byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, 2, 0, 0)
        val input = InputSource(first + second + "next".toByteArray())
        val metadata = WeakRefHolder(19).peekMetadata(input, null)
        assertEquals(listOf("TIT2=Hi"), metadata!!.entries.toList())
        val after = ByteArray(4); input.peekFully(after, 0, 4)
        // After the call, the peek position sits past both tags, so the next bytes peeked are the
        // content that follows them.
        assertEquals("next", String(after))
        // Not a tag: nothing is peeked; a tag longer than the input fails.
        val plain = InputSource("abcdefghijk".toByteArray())
        // Input that doesn't start with a tag returns null and leaves the peek position at the
        // start, which the next line checks.
        assertNull(WeakRefHolder(19).peekMetadata(plain, null))
        plain.peekFully(after, 0, 4); assertEquals("abcd", String(after))
        try {
            // This header declares a size larger than the bytes that remain, so peeking the body
            // throws EOFException.
            WeakRefHolder(19).peekMetadata(InputSource(byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 2, 1, 0)), null)
            fail("no EOF")
        } catch (_: EOFException) {
        }
    }

    @Test
    fun glideRolesDigestEncoderAndDataUrl() {
        // Mode 0 with no other argument creates a DigestWrapper around a SHA-256 MessageDigest.
        assertEquals("SHA-256", (WeakRefHolder(0).create() as DigestWrapper).digest.algorithm)
        val pool = ByteArrayPool()
        val encoder = WeakRefHolder(pool, 0)
        // 100_000 bytes are more than one 65536-byte buffer, so the encoder must copy in several
        // rounds, and the varying byte pattern would show a chunk written in the wrong place.
        val data = ByteArray(100_000) { (it % 251).toByte() }
        val file = File.createTempFile("enc", ".bin").apply { deleteOnExit() }
        assertTrue(encoder.encode(ByteArrayInputStream(data), file, Options()))
        assertArrayEquals(data, file.readBytes())
        // A directory can't be opened as an output file, so encode returns false instead of
        // throwing.
        assertFalse(encoder.encode(ByteArrayInputStream(data), file.parentFile!!, Options()))
        // The 64 KiB buffer went back to the pool, also after the failure.
        assertEquals(65536, (pool.get(1, ByteArray::class.java) as ByteArray).size)

        assertArrayEquals(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10),
            WeakRefHolder.decodeDataUrl("data:image/png;base64,iVBORw0KGgo=").readBytes())
        // Each malformed URL fails with its own IllegalArgumentException message: wrong media
        // type, no base64 marker, or no comma.
        for ((url, message) in listOf("data:text/plain;base64,x" to "Not a valid image data URL.",
                "data:image/png,x" to "Not a base64 image data URL.", "data:image" to "Missing comma in data URL.")) {
            try {
                WeakRefHolder.decodeDataUrl(url); fail(url)
            } catch (e: IllegalArgumentException) {
                assertEquals(message, e.message)
            }
        }
    }

    private fun insets(top: Int, bottom: Int) =
        WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build())

    @Test
    fun insetsOfTheSheetDialogAndTheNavigationView() {
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(View(context))
        val listener = WeakRefHolder(dialog, 24)
        val sheetInsets = insets(50, 0)
        // The listener returns the same insets object it received, not a copy.
        assertSame(sheetInsets, listener.onApplyWindowInsets(View(context), sheetInsets))
        // Applying the insets a second time must not add a second callback to the sheet's
        // behavior.
        listener.onApplyWindowInsets(View(context), sheetInsets)
        @Suppress("UNCHECKED_CAST")
        val callbacks = field(dialog.behavior, BottomSheetBehavior::class.java, "callbacks") as List<Any>
        assertEquals(1, callbacks.count { it is EdgeToEdgeCallback })

        val nav = NavigationView(context)
        val consumed = WeakRefHolder(nav, 0).onApplyWindowInsets(nav, insets(60, 20))
        // The returned insets have their top consumed.
        assertEquals(0, consumed.systemWindowInsetTop)
        // The insets rect lives in NavigationView's superclass and records a top of 60 and a
        // bottom of 20.
        assertEquals(Rect(0, 60, 0, 20), field(nav, nav.javaClass.superclass, "insets"))
        val presenter = field(nav, NavigationView::class.java, "presenter") as NavigationMenuPresenter
        // The bottom inset of 20 becomes the menu view's bottom padding.
        assertEquals(20, (field(presenter, NavigationMenuPresenter::class.java, "menuView") as View).paddingBottom)
    }

    @Test
    fun swipeDismissOffsetsHidesAndTellsTheListener() {
        val dismissed = ArrayList<View>()
        val behavior = SwipeDismissBehavior<View>().apply {
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
            setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) { dismissed.add(view) }
                override fun onDragStateChanged(state: Int) {}
            })
        }
        val view = View(context).apply { layout(0, 0, 300, 50) }
        // The 300-wide view ends with its left edge at 300, one full width to the side, and alpha
        // 0, and the listener hears of the dismissal once.
        assertTrue(WeakRefHolder(behavior, 0).swipeDismiss(view))
        assertEquals(listOf(300, 0f), listOf(view.left, view.alpha))
        assertEquals(listOf(view), dismissed)
        val locked = object : SwipeDismissBehavior<View>() {
            override fun canSwipeDismissView(view: View) = false
        }
        // When the behavior refuses to dismiss the view, swipeDismiss returns false.
        assertFalse(WeakRefHolder(locked, 0).swipeDismiss(View(context)))
    }

    @Test
    fun drawerMenuRatesAndShares() {
        // The activity is built but not created; it serves only as the context that starts the
        // intents.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val nav = NavigationView(context)
        val callback = WeakRefHolder(nav, 0)
        val rate = nav.menu.add(0, R.id.rate, 0, "Rate")
        val share = nav.menu.add(0, R.id.share, 0, "Share")
        // With no item-selected listener on the navigation view, the call returns false and starts
        // nothing.
        assertFalse(callback.onNavigationItemSelected(ActionMenu(), rate))
        nav.setNavigationItemSelectedListener(c0_2(activity, 0))
        // Once the listener is set, selecting the rate item starts a view intent for the app's
        // store page.
        assertTrue(callback.onNavigationItemSelected(ActionMenu(), rate))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        // The share item starts a plain-text send intent whose text is the app's store link.
        assertTrue(callback.onNavigationItemSelected(ActionMenu(), share))
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "https://play.google.com/store/apps/details?id=${activity.packageName}"),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun audioAttributesAndSinkError() {
        // The attributes built from AudioAttrs are read back from the platform AudioAttributes
        // object.
        val attributes = WeakRefHolder(AudioAttrs(2, 0, 1, 1, 0)).delegate as AudioAttributes
        assertEquals(listOf(AudioAttributes.CONTENT_TYPE_MUSIC, AudioAttributes.USAGE_MEDIA, AudioAttributes.ALLOW_CAPTURE_BY_ALL),
            listOf(attributes.contentType, attributes.usage, attributes.allowedCapturePolicy))

        val errors = ArrayList<Exception>()
        val listener = object : SinkErrorTask.Listener {
            override fun onAudioSinkError(error: Exception) { errors.add(error) }
        }
        val error = IOException("sink")
        // With a handler, the error is posted to the main looper instead of being delivered at
        // once.
        WeakRefHolder(AudioRenderer(AudioEventSender(Handler(Looper.getMainLooper()), listener))).onAudioSinkError(error)
        // With no handler, the error is dropped, as the single entry after idle shows.
        WeakRefHolder(AudioRenderer(AudioEventSender(null, listener))).onAudioSinkError(error)
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(error), errors)
    }

    @Test
    fun mediaViewCompletionReachesTheAdCallback() {
        var completed = 0
        val ad = FacebookRtbNativeAd { completed++ }
        val listener = WeakRefHolder(ad, 0)
        // Play followed by complete gives exactly one callback.
        listener.onPlay(null); listener.onComplete(null)
        assertEquals(1, completed)
        // After ad.d is set to null, a later completion no longer increments the counter.
        ad.d = null
        listener.onComplete(null)
        assertEquals(1, completed)
    }
}
