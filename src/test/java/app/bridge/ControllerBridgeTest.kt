/*
 * Runs the bridge task classes under Robolectric and uses recording proxies to check which
 * callback each task invokes and with which arguments. Tasks built on e_2 run once with no
 * delegate, then again after a recorder is put in its c field. Failure tasks built on n_2 are
 * checked for the listener method and the message they pass on. The remaining tests drive a v_2
 * directly: close routing by ad type, the chrome client's custom-view and popup handling, toasts,
 * adding and removing views, the retrying load timer on the main looper's virtual clock, and the
 * connectivity strategy choice with the scripts it forwards to the page.
 */
package app.bridge

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.ironsource.bb_2
import com.ironsource.f7_2
import com.ironsource.g3_2
import com.ironsource.g7_2
import com.ironsource.g9_2
import com.ironsource.h3_2
import com.ironsource.i3_2
import com.ironsource.j3_2
import com.ironsource.oa_2
import com.ironsource.t3_2
import com.ironsource.sdk.controller.e_2
import com.ironsource.sdk.controller.h_2
import com.ironsource.sdk.controller.n_2
import com.ironsource.sdk.controller.r_2
import com.ironsource.sdk.controller.v_2
import com.ironsource.sdk.service.Connectivity.BroadcastReceiverStrategy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ControllerBridgeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shared ad object; the event and failure assertions expect its identifier "ad1" to be passed
     * along, either as the object itself or as that string.
     */
    private val ad = t3_2("ad1")
    private val rv = f7_2.e_2.RewardedVideo
    private val inter = f7_2.e_2.Interstitial

    /**
     * Builds a v_2 on the test application. The toast test passes mode values taken from f7_2.d_2
     * through a(). The listeners map ties ad types to g3_2 handlers and is empty by default.
     */
    private fun controller(mode: Int = 0, listeners: Map<f7_2.e_2, g3_2> = emptyMap()) = v_2(app, mode, listeners)

    @Test
    fun deferredCallsReachTheDelegateOnlyWhenItIsThere() {
        val manager = e_2()
        // Calls on these recorders land in unused, which must stay empty. They are only handed to
        // the tasks as arguments and compared by identity, so any call on them fails the last
        // assertion.
        val unused = mutableListOf<Call>()
        val bb = recorder<bb_2>(unused); val i3 = recorder<i3_2>(unused)
        val j3 = recorder<j3_2>(unused); val h3 = recorder<h3_2>(unused)
        val json = JSONObject("{\"x\":1}"); val map = mapOf("k" to "v")
        val tasks = listOf(
            AdEventTask(manager, "k", "v", bb) to Call("a", listOf("k", "v", bb)),
            AdEventWithCallbackTask(manager, "k", i3) to Call("a", listOf("k", i3)),
            AdLoadTask(manager, "k", "v", ad, j3) to Call("a", listOf("k", "v", ad, j3)),
            AdLoadWithFallbackTask(manager, "k", "v", ad, i3) to Call("a", listOf("k", "v", ad, i3)),
            TwoArgCallbackRunner(manager, "k", "v", ad, h3) to Call("a", listOf("k", "v", ad, h3)),
            JsonEventTask(manager, json, j3) to Call("a", listOf(json, j3)),
            ControllerJsonCallRunner(manager, json, i3) to Call("a", listOf(json, i3)),
            ControllerJsonNotifier(manager, json, h3) to Call("a", listOf(json, h3)),
            ControllerJsonRunner(manager, json) to Call("a", listOf(json)),
            MapCallbackRunner(manager, ad, map, i3) to Call("a", listOf(ad, map, i3)),
            MapTwoCallbackRunner(manager, ad, map, h3) to Call("a", listOf(ad, map, h3)),
            ControllerEventRunner(manager, ad) to Call("a", listOf(ad)),
            ControllerDismissRunner(manager, ad) to Call("b", listOf(ad)),
        )
        // calls stays empty during the first pass, because no recorder has been put in manager.c
        // yet.
        val calls = mutableListOf<Call>()
        // First pass runs every task while manager.c is unset; each must finish without throwing
        // and without reaching any recorder.
        tasks.forEach { it.first.run() }
        // Setting the delegate only after the tasks were built shows that each task looks up
        // manager.c when it runs, not when it is constructed.
        manager.c = recorder(calls)
        // Each task is expected to make exactly one delegate call with the very objects it was
        // built with. Only ControllerDismissRunner uses method b; every other task uses a.
        for ((task, expected) in tasks) {
            calls.clear()
            task.run()
            assertEquals(listOf(expected), calls)
        }
        assertTrue(unused.isEmpty())
    }

    @Test
    fun failureNoticesPassTheControllerMessage() {
        // Every expected call below carries this message "err" as its last argument.
        val n = n_2("err")
        // One list is shared by all four recorders, so the expected lists also fix which recorder
        // is called and in what order.
        val calls = mutableListOf<Call>()
        val bb = recorder<bb_2>(calls); val i3 = recorder<i3_2>(calls)
        val j3 = recorder<j3_2>(calls); val h3 = recorder<h3_2>(calls)
        val ds = JSONObject("{\"demandSourceName\":\"ds\"}")
        val tasks = listOf(
            AdEventRunner(n, i3, ad) to listOf(Call("c", listOf("ad1", "err"))),
            ListenerNotifyTask(n, i3, ad) to listOf(Call("b", listOf("ad1", "err"))),
            InterstitialEventRunner(n, i3, ad) to listOf(Call("a", listOf(inter, "ad1", "err"))),
            RewardedVideoEventRunner(n, j3, ad) to listOf(Call("a", listOf(rv, "ad1", "err"))),
            StringEventRunner(n, i3, "s") to listOf(Call("c", listOf("s", "err"))),
            DemandSourceEventRunner(n, i3, ds) to listOf(Call("b", listOf("ds", "err"))),
            DemandSourceRunner(n, j3, JSONObject()) to listOf(Call("d", listOf("", "err"))),
            DemandSourceJsonTask(n, h3, ds) to listOf(Call("a", listOf("ds", "err"))),
            DemandSourceTask(n, h3, mapOf("demandSourceName" to "ds")) to listOf(Call("a", listOf("ds", "err"))),
            OfferwallInitFailTask(n, bb) to listOf(Call("onOfferwallInitFail", listOf("err"))),
            OfferwallFailNotifier(n, bb) to listOf(Call("onOWShowFail", listOf("err")), Call("onOfferwallInitFail", listOf("err"))),
            OfferwallCreditsFailNotifier(n, bb) to listOf(Call("onGetOWCreditsFailed", listOf("err"))),
        )
        // The list is cleared before each task so that every expectation covers only that task's
        // calls.
        for ((task, expected) in tasks) {
            calls.clear()
            task.run()
            assertEquals(expected, calls)
        }
    }

    @Test
    fun closeIsRoutedByAdType() {
        val calls = mutableListOf<Call>()
        // Only RewardedVideo has a listener in the map, and the v field also records into the same
        // list.
        val v = controller(listeners = mapOf(rv to recorder<g3_2>(calls)))
        v.v = recorder(calls)
        // A close task runs for every ad type. The assertion allows exactly two calls: the
        // RewardedVideo listener's a with the source name, and one onOWAdClosed. Any other type
        // must record nothing.
        for (type in f7_2.e_2.values()) AdTypeCloseTask(v, type, "src").run()
        assertEquals(listOf(Call("a", listOf(rv, "src")), Call("onOWAdClosed", emptyList())), calls)
    }

    @Test
    fun chromeClientShowsOneCustomViewHidesItAndOpensWindows() {
        val v = controller()
        val client = ControllerChromeClient(v)
        // Counts the hide callback for each of the two custom views: index 0 for the first view,
        // index 1 for the second.
        val hidden = IntArray(2)
        val first = View(app)
        // Showing a custom view hides the web view v.U and puts the view as the only child of the
        // visible container v.o.
        client.onShowCustomView(first) { hidden[0]++ }
        assertEquals(View.GONE, v.U.visibility)
        assertSame(first, v.o.getChildAt(0))
        assertEquals(View.VISIBLE, v.o.visibility)
        // A second view while one is already shown is refused. Its own callback fires at once, so
        // hidden becomes [0, 1], and the container still holds just the first view.
        client.onShowCustomView(View(app)) { hidden[1]++ }
        assertEquals(listOf(0, 1), hidden.toList())
        assertEquals(1, v.o.childCount)
        // Hiding calls the first view's callback, so hidden becomes [1, 1]. It clears v.m, empties
        // and hides the container, and makes the web view visible again.
        client.onHideCustomView()
        assertEquals(listOf(1, 1), hidden.toList())
        assertNull(v.m)
        assertEquals(0, v.o.childCount)
        assertEquals(View.GONE, v.o.visibility)
        assertEquals(View.VISIBLE, v.U.visibility)

        // onCreateWindow reads the transport from the message's obj. The popup it places there is
        // expected to get an r_2 web view client and this same chrome client.
        val transport = v.U.WebViewTransport()
        val message = Message.obtain(Handler(Looper.getMainLooper()))
        message.obj = transport
        assertTrue(client.onCreateWindow(v.U, false, true, message))
        val popup = transport.webView
        assertTrue(popup.webViewClient is r_2)
        assertSame(client, popup.webChromeClient)
    }

    @Test
    fun toastViewTasksAndDebugUrlLoader() {
        // The controller built with MODE_0 shows no toast. The one built with MODE_3 shows title
        // and message joined as "t : m".
        ToastTask(controller(mode = f7_2.d_2.MODE_0.a()), "t", "quiet").run()
        assertNull(ShadowToast.getLatestToast())
        ToastTask(controller(mode = f7_2.d_2.MODE_3.a()), "t", "m").run()
        assertEquals("t : m", ShadowToast.getTextOfLatestToast())

        val container = FrameLayout(app)
        val adView = h_2(app, container)
        AddViewTask(adView).run()
        assertSame(container, adView.parent)
        RemoveViewTask(adView).run()
        assertNull(adView.parent)
        // A view built with a null container must be added without throwing.
        AddViewTask(h_2(app, null)).run()

        val v = controller()
        val url = "file:///android_asset/controller.html"
        // With inspectWebview true, the loader is expected to load about:blank first and then the
        // given URL, so the page ends on the controller URL.
        DebugUrlLoader(v, JSONObject("{\"inspectWebview\":true}"), g9_2(), url).run()
        assertEquals(listOf("about:blank", url), v.urls)
        assertEquals(url, shadowOf(v.U).lastLoadedUrl)
    }

    @Test
    fun loadTimerRetriesUntilTheThirdAttemptThenReportsFailure() {
        val failures = mutableListOf<String>()
        // Overriding a(attempt) to start a ControllerLoadTimer for every attempt lets each timer
        // expiry trigger the next attempt on the looper's clock.
        val v = object : v_2(app, 0, emptyMap()) {
            override fun a(attempt: Int) {
                super.a(attempt)
                ControllerLoadTimer(this, attempt).start()
            }
        }
        v.L = v_2.LoadFailListener { failures += it }
        // The main looper is paused, so timers fire only when the test advances its virtual time.
        val looper = shadowOf(Looper.getMainLooper())
        ControllerRetryTask(v).run()
        assertEquals(1, v.loadAttempt)
        // Each 51-second advance lets one pending timer expire, which moves the attempt count up
        // by one: 1 → 2 → 3.
        looper.idleFor(Duration.ofSeconds(51))
        assertEquals(2, v.loadAttempt)
        looper.idleFor(Duration.ofSeconds(51))
        assertEquals(3, v.loadAttempt)
        assertTrue(failures.isEmpty())
        // The third timeout does not start a fourth attempt. It reports the load failure through
        // the listener once.
        looper.idleFor(Duration.ofSeconds(51))
        assertEquals(3, v.loadAttempt)
        assertEquals(listOf("controller html - failed to load into web-view"), failures)
        // A download failure is reported as the fixed prefix followed by the g7_2 message, here
        // "HTTP 404".
        HtmlDownloadFailedTask(v, g7_2("HTTP 404")).run()
        assertEquals("controller html - failed to download - HTTP 404", failures.last())
    }

    @Test
    fun connectivityStrategyFollowsConfigAndPermission_changesForwardedWhileListening() {
        val v = controller()
        val permission = "android.permission.ACCESS_NETWORK_STATE"
        // Without ACCESS_NETWORK_STATE the adapter picks BroadcastReceiverStrategy. With the
        // permission it picks oa_2, unless the config sets connectivityStrategy to 1, which again
        // selects the broadcast strategy.
        shadowOf(app).denyPermissions(permission)
        assertTrue(ConnectivityAdapter(v, JSONObject(), app).a is BroadcastReceiverStrategy)
        shadowOf(app).grantPermissions(permission)
        val adapter = ConnectivityAdapter(v, JSONObject(), app)
        assertTrue(adapter.a is oa_2)
        val byConfig = ConnectivityAdapter(v, JSONObject("{\"connectivityStrategy\":1}"), app)
        assertTrue(byConfig.a is BroadcastReceiverStrategy)

        val info = JSONObject()
        // While v.j is false, all three callbacks are expected to do nothing: no script is queued
        // and info gets no connectionType key.
        adapter.a(); adapter.a("cellular", null); adapter.b("wifi", info)
        assertTrue(v.scripts.isEmpty())
        assertFalse(info.has("connectionType"))
        v.j = true
        // With v.j true, four calls produce three scripts: a() reports "none", a("cellular", null)
        // reports that type, b("wifi", info) sends onConnectionInfoChanged, and b("wifi", null) is
        // expected to add nothing.
        adapter.a(); adapter.a("cellular", null); adapter.b("wifi", info); adapter.b("wifi", null)
        assertEquals(listOf(
            "onNetworkChanged({\"connectionType\":\"none\"})",
            "onNetworkChanged({\"connectionType\":\"cellular\"})",
            "onConnectionInfoChanged({\"connectionType\":\"wifi\"})"), v.scripts)

        // The broadcast strategy registers a receiver on start, so one CONNECTIVITY_ACTION
        // broadcast adds a fourth onNetworkChanged script. After stop, a further broadcast adds
        // none.
        v.M = byConfig
        ConnectivityStartTask(v, app).run()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, v.scripts.size)
        assertTrue(v.scripts[3].startsWith("onNetworkChanged({\"connectionType\":"))
        ConnectivityStopTask(v, app).run()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, v.scripts.size)
        // Starting with no adapter in v.M must not throw.
        v.M = null
        ConnectivityStartTask(v, app).run()
    }

    @Test
    fun messagesAndEventsAreForwardedToThePage() {
        val v = controller()
        // The forwarder writes the page call as name(json), with the JSON printed compactly.
        ControllerMessageForwarder(v).a("onMessage", JSONObject("{\"k\":1}"))
        // Each of the five event forwarders is expected to turn the same close event into one
        // onAdClosed script carrying adType and id.
        listOf(ControllerEventForwarderA(v), ControllerEventForwarderB(v), ControllerEventForwarderC(v),
            ControllerEventForwarderD(v), ControllerEventForwarderE(v))
            .forEach { it.onEvent("onAdClosed", inter, ad) }
        assertEquals(listOf("onMessage({\"k\":1})") +
            List(5) { "onAdClosed({\"adType\":\"Interstitial\",\"id\":\"ad1\"})" }, v.scripts)
    }
}
