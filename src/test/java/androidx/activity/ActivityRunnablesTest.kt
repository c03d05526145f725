/*
 * Runs the posted runnables and listeners used by ad views, ad callbacks, back gestures and the
 * photo editor's touch handling, on a Robolectric activity that has been set up. Most checks drive
 * the main looper by hand with idle or idleFor, so a test can assert that nothing happened before
 * the queue ran and then what happened after. Ad callbacks are recorded into a list on a host
 * object, so their order and count can be compared in one assertion. A callback that throws, and
 * the touch listener, are checked through log entries under fixed tags.
 */
package androidx.activity

import ads.AdHostActivity
import ads.AdInfo
import ads.AdType
import android.app.Activity
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.window.BackEvent
import app.editor.touch.DispatchingTouchListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.velvovik.adapters.pangle.PangleNativeAgent
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.mediation.AdController
import com.velvovik.sdk.nativead.NativeAssetsView
import e0.l_2
import events.ClickAction
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.ViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The merged runnables of androidx.activity, BackEventCompat and the editor's touch listener. */
@RunWith(RobolectricTestRunner::class)
class ActivityRunnablesTest {
    /**
     * setup() takes the activity through its start of life, so a view can be attached with
     * setContentView.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs every task that is due now on the main looper, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun d2KindsRunOnTheTreeClassesThatPostThem() {
        // Kind 29: a native ad view selects itself 2 s after it is attached.
        val view = NativeAssetsView(activity)
        activity.setContentView(view)
        // 1999 ms is one millisecond short of the 2 s delay, so the view must still be unselected;
        // the next 1 ms makes the delayed task due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999))
        assertFalse(view.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(view.isSelected)
        // Kind 25: the Pangle native agent that posts it builds the ad's view; without an ad nothing is built.
        val agent = PangleNativeAgent("slot")
        // No ad has been loaded yet, so the run builds nothing and the agent's view stays null.
        d_2(agent, 25).run()
        assertNull(agent.view)
        // The listener stores the loaded ad on the agent; the result arrives only when the looper
        // idles on the next line.
        PAGNativeAd.loadAd("slot", PAGNativeRequest(), object : PAGNativeAdLoadListener {
            override fun onError(code: Int, message: String) {}
            override fun onAdLoaded(ad: PAGNativeAd) { agent.pangleAd = ad }
        })
        idle()
        // Run again, the same kind 25 now finds the ad and creates a NativeAssetsView.
        d_2(agent, 25).run()
        assertTrue(agent.view is NativeAssetsView)
    }

    @Test
    fun g2DeliversAdEventsToTheAppCallbacks() {
        val calls = ArrayList<String>()
        val host = object : AdHostActivity {
            // onClicked throws, to show that an exception from app code is logged and doesn't stop
            // the callbacks that come after it.
            override fun onClicked() { throw IllegalStateException("app failure") }
            override fun onClosed() { calls.add("closed") }
            override fun onShowFailed(message: String) { calls.add("failed: $message") }
            override fun onShown(ad: AdInfo) { calls.add("shown ${ad.network}") }
            override fun onImpression(ad: AdInfo) { calls.add("impression ${ad.cpm}") }
        }
        val info = object : AdInfo {
            override val adType = AdType.Interstitial
            override val network = "AdMob"
            override val identifier = "unit"
            override val creativeIdentifier: String? = null
            override val cpm = 1.5
            override val priceAccuracy = 0
        }
        // Nothing is recorded until the main looper runs, so the list is still empty here.
        g_2(host).a(4, "No fill")
        assertTrue(calls.isEmpty())
        idle()
        // The list compared after the next idle holds its entries in the order of these calls, and
        // the call with a null host causes no failure.
        g_2(host).a(0, ClickAction)
        g_2(host).a(7, info)
        g_2(null).a(2, ClickAction)
        idle()
        assertEquals(listOf("failed: No fill", "closed", "shown AdMob", "impression 1.5"), calls)
        // Exactly one log line names the exception class for kind 0, the click whose callback
        // threw.
        assertEquals(1, ShadowLog.getLogsForTag("CAS.AI").count { it.msg == "Callback: 0: java.lang.IllegalStateException" })
        // The SDK's own caller: a fullscreen content that fails to show.
        calls.clear()
        // A controller with an empty float array and a null last argument is enough here; failShow
        // with code 1001 and a null message still produces one failure callback after idle.
        FullscreenContent(AdController(AdType.Interstitial, RemoteConfig(), FloatArray(0), null), host).failShow(1001, null)
        idle()
        assertEquals(1, calls.count { it.startsWith("failed: ") })
    }

    @Test
    fun backEventCompatKeepsTheEventValues() {
        val event = BackEventCompat(BackEvent(10f, 20f, 0.5f, BackEvent.EDGE_RIGHT))
        // The three floats are kept unchanged, and EDGE_RIGHT reads back as swipe edge 1.
        assertEquals(listOf(10f, 20f, 0.5f, 1), listOf(event.touchX, event.touchY, event.progress, event.swipeEdge))
        assertEquals("BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=1}", event.toString())
    }

    @Test
    fun touchListenerDispatchesByMode() {
        val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true
        })
        // This is a single ACTION_DOWN at (1, 1); because onDown returns true, the detector
        // accepts it.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        val editorListener = object : OnPhotoEditorListener {
            override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {}
            override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {}
            override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {}
            override fun onStartViewChangeListener(viewType: ViewType) {}
            override fun onStopViewChangeListener(viewType: ViewType) {}
            override fun onTouchSourceImage(event: MotionEvent) {}
        }
        val view = View(activity)
        assertTrue(DispatchingTouchListener(1, editorListener, detector).onTouch(view, down))
        assertTrue(DispatchingTouchListener(1, null, detector).onTouch(view, down))
        // The two mode-1 calls together leave exactly one log entry under this tag.
        assertEquals(1, ShadowLog.getLogsForTag("EditImageActivity").size)
        // Mode 0: the tap animation runs, then the gesture wrapper decides.
        val touched = ArrayList<Any?>()
        assertTrue(DispatchingTouchListener(0, z9.p_2 { v, e -> touched.add(v); e }, l_2(detector)).onTouch(view, down))
        // The callback received the touched view, and only once.
        assertEquals(listOf<Any?>(view), touched)
    }
}
