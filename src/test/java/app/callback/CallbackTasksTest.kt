/*
 * Runs callback task classes under Robolectric and checks, through recording proxies and captured
 * log output, that each task calls the expected listener method and writes the expected log line.
 * Level-play tasks are checked for choosing between the AdInfo they were given and the one stored
 * on the holder. Further tests cover ad-unit and activity actions, sending events and URL requests
 * to a local HTTP server, an advertising-id invocation handler, crash-report preferences, a thread
 * dump of a parked worker, and reading a config object from a Parcel in a fixed field order.
 */
package app.callback

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import app.bridge.Call
import app.bridge.recorder
import com.ironsource.a0_2
import com.ironsource.e0_2
import com.ironsource.e3_2
import com.ironsource.k1_2
import com.ironsource.kc
import com.ironsource.o1_2
import com.ironsource.t1_2
import com.ironsource.t4_2
import com.ironsource.t6_2
import com.ironsource.v6_2
import com.ironsource.w9_2
import com.ironsource.wb
import com.ironsource.y1_2
import com.ironsource.y3_2
import com.ironsource.y6
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class CallbackTasksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val placement = Placement("Home", "coins", 5)
    /**
     * One error object is reused, so the assertions can check that the same instance and its
     * message "no fill" are passed on.
     */
    private val error = IronSourceError(509, "no fill")

    /**
     * Log type and message pairs that ShadowLog captured for one tag, in the order they were
     * written.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    /**
     * Exposes only getId, so the reflective handler under test can find an id method on the object
     * it receives.
     */
    class IdInfo(private val id: String) {
        fun getId() = id
    }

    @Test
    fun listenerCallbacksAreCalledOnceAndLogged() {
        val calls = mutableListOf<Call>()
        // Both w9_2 listener fields record into the same list, so the order of calls across them
        // is checked too.
        val w9 = w9_2().apply { b = recorder(calls); c = recorder<OfferwallListener>(calls) }
        InterstitialClickedTask(w9).run()
        InterstitialClosedCallback(w9).run()
        InterstitialShowFailedCallback(w9, error).run()
        OfferwallOpenedTask(w9).run()
        val v6 = v6_2()
        // Runs once before v6.b is set and once after; only the second run may add an
        // onInterstitialAdClosed call.
        InterstitialClosedTask(v6).run()
        v6.b = recorder<InterstitialListener>(calls)
        InterstitialClosedTask(v6).run()
        val rewarded = wb()
        // Same pattern for the rewarded holder: the run before b is set must record nothing.
        RewardedVideoRewardTask(rewarded, placement).run()
        rewarded.b = recorder<RewardedVideoListener>(calls)
        RewardedVideoRewardTask(rewarded, placement).run()
        val demandOnly = recorder<ISDemandOnlyRewardedVideoListener>(calls)
        DemandOnlyRewardedLoadSuccessTask(t6_2(), "i1", demandOnly).run()
        DemandOnlyRewardedLoadFailedTask(t6_2(), "i2", error, demandOnly).run()
        // The expected list holds eight calls although ten task runs happen, because the two runs
        // made before a listener was set record nothing.
        assertEquals(listOf(
            Call("onInterstitialAdClicked", emptyList()),
            Call("onInterstitialAdClosed", emptyList()),
            Call("onInterstitialAdShowFailed", listOf(error)),
            Call("onOfferwallOpened", emptyList()),
            Call("onInterstitialAdClosed", emptyList()),
            Call("onRewardedVideoAdRewarded", listOf(placement)),
            Call("onRewardedVideoAdLoadSuccess", listOf("i1")),
            Call("onRewardedVideoAdLoadFailed", listOf("i2", error))), calls)
        // Only four CALLBACK lines are expected, with the placement name, reward name and amount
        // written out, and the instance id placed before the method name.
        assertEquals(listOf(
            Log.INFO to "onInterstitialAdClosed()",
            Log.INFO to "onRewardedVideoAdRewarded(placement name: Home, reward name: coins, reward amount: 5)",
            Log.INFO to "instanceId: i1 onRewardedVideoAdLoadSuccess()",
            Log.INFO to "instanceId: i2 onRewardedVideoAdLoadFailed() error = no fill"), logs("CALLBACK"))

        val banner = y6(app)
        val bannerView = View(app)
        banner.addView(bannerView)
        val destroyed = mutableListOf<Call>()
        // Calls made on the banner ad, apart from getPresentingView, are recorded in destroyed.
        val ad = recorder<y6.BannerAd>(destroyed)
        // Delegates everything to the recorder except getPresentingView, which returns the child
        // view that the destroy task is expected to remove.
        banner.b = object : y6.BannerAd by ad {
            override fun getPresentingView() = bannerView
        }
        // Destroy is expected to remove the presenting view, call a once with both strings, and
        // then clear banner.b.
        BannerDestroyTask(banner, "banner", "destroyed").run()
        assertEquals(0, banner.childCount)
        assertEquals(listOf(Call("a", listOf("banner", "destroyed"))), destroyed)
        assertNull(banner.b)
    }

    @Test
    fun levelPlayCallbacksTakeTheGivenAdInfoOrTheHolders() {
        val calls = mutableListOf<Call>()
        val given = AdInfo("AdMob", "i7", 0.5, "BID", "")
        val default = AdInfo("Unity", "i0", 0.1, "RATE", "")
        // a holds the fallback AdInfo that a task uses when it receives null.
        val interstitial = v6_2().apply { a = default }
        // Runs before c and d are set, so it must record nothing even though it was given an
        // AdInfo.
        LevelPlayAdClosedTask(interstitial, given).run()
        interstitial.c = recorder<LevelPlayInterstitialListener>(calls)
        interstitial.d = recorder<LevelPlayInterstitialListener>(calls)
        // Both c and d record into one list, yet each task adds a single call, so only one
        // listener is reached per task. Given null, the task falls back to the default AdInfo.
        LevelPlayAdClosedTask(interstitial, null).run()
        LevelPlayAdClosedCallback(interstitial, given).run()
        LevelPlayAdShowSucceededTask(interstitial, given).run()
        val rewarded = wb().apply { a = default }
        rewarded.c = recorder<LevelPlayRewardedVideoBaseListener>(calls)
        rewarded.d = recorder<LevelPlayRewardedVideoManualListener>(calls)
        // Given null, the rewarded task passes the placement along with the holder's default
        // AdInfo.
        LevelPlayAdRewardedTask(rewarded, placement, null).run()
        LevelPlayAdRewardedCallback(rewarded, placement, given).run()
        LevelPlayAdReadyTask(rewarded, null).run()
        val banner = k1_2().apply { a = default; d = recorder<LevelPlayBannerListener>(calls) }
        LevelPlayScreenDismissedTask(banner, given).run()
        assertEquals(listOf(
            Call("onAdClosed", listOf(default)),
            Call("onAdClosed", listOf(given)),
            Call("onAdShowSucceeded", listOf(given)),
            Call("onAdRewarded", listOf(placement, default)),
            Call("onAdRewarded", listOf(placement, given)),
            Call("onAdReady", listOf(default)),
            Call("onAdScreenDismissed", listOf(given))), calls)
        // The fourth CALLBACK line is the rewarded one; it prints the placement and the default
        // AdInfo through their toString forms.
        assertEquals("onAdRewarded() placement = $placement, adInfo = $default",
            logs("CALLBACK")[3].second)
        // Eight task runs produce seven CALLBACK lines.
        assertEquals(7, logs("CALLBACK").size)
    }

    @Test
    fun adUnitActionsReachTheirUnit() {
        // An o1_2 activity brought through its lifecycle by Robolectric, so views can be added to
        // it and finishing can be observed.
        val activity = Robolectric.buildActivity(o1_2::class.java).setup().get()
        val view = View(app)
        val params = FrameLayout.LayoutParams(10, 20)
        // The view is attached with the given layout parameters object itself, not a copy built
        // from it.
        AddViewTask(activity, view, params).a()
        assertSame(params, view.layoutParams)
        assertTrue(view.parent != null)
        AdUnitFinishTask(activity).a()
        assertTrue(activity.isFinishing)

        val managed = mutableListOf<y1_2>()
        val reports = mutableListOf<Map<String, Any>>()
        // y1_2 is built with a name, a consumer that collects the units it manages, and an a0_2
        // that collects report maps.
        val unit = y1_2("rewarded", { managed += it }, a0_2 { reports += it })
        AdUnitStopTask(unit).a()
        assertTrue(unit.stopped)
        // The error type, the code and the message are stored together as one space-separated
        // string.
        AdapterErrorTask(unit, AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 606, "empty").a()
        assertEquals("ADAPTER_ERROR_TYPE_NO_FILL 606 empty", unit.lastError)
        AdUnitResetTask(unit).a()
        unit.d = null
        // With d cleared to null, this second reset must still run without throwing.
        AdUnitResetTask(unit).a()
        // Across stop, error and the two resets, exactly one report map appears, with the unit
        // name and stopped true. managed receives the unit twice, and INTERNAL gets two verbose
        // lines naming it.
        assertEquals(listOf(mapOf<String, Any>("adUnit" to "rewarded", "stopped" to true)), reports)
        assertEquals(listOf(unit, unit), managed)
        assertEquals(listOf(Log.VERBOSE to "rewarded", Log.VERBOSE to "rewarded"), logs("INTERNAL"))

        val shows = mutableListOf<Call>()
        // The show task is expected to call the t1_2 method L with the activity and the placement.
        PlacementShowTask(recorder<t1_2>(shows), activity, placement).a()
        assertEquals(listOf(Call("L", listOf(activity, placement))), shows)

        // The latch counts down once per run of the kc subclass: once directly through
        // CallbackRunnable and once from a daemon Timer through CallbackTimerTask.
        val runs = CountDownLatch(2)
        val holder = e0_2(object : kc() {
            override fun a() = runs.countDown()
        })
        CallbackRunnable(holder).run()
        Timer(true).schedule(CallbackTimerTask(holder), 10)
        assertTrue(runs.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun eventsAreSentByTheTrackerMethodAndUrlRequestsLogged() {
        val received = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Records the method, query, body and X-Sdk header of each request as one space-separated
        // line.
        server.createContext("/events") { ex ->
            received += ex.requestMethod + " " + ex.requestURI.query + " " + ex.requestBody.readBytes().decodeToString() +
                " " + ex.requestHeaders.getFirst("X-Sdk")
            ex.sendResponseHeaders(204, -1); ex.close()
        }
        server.createContext("/config") { ex ->
            val body = (if (ex.requestURI.query.endsWith("=7")) "{\"ok\":true}" else "not json").toByteArray()
            received += ex.requestURI.query
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val headers = arrayListOf(Pair("X-Sdk", "7.2"))
            // POST sends the payload as the body with no query. GET sends it as a data= query with
            // an empty body. PUT never reaches the server.
            EventSendTask(t4_2(t4_2.Settings("$base/events", "POST", headers, true)), "{\"e\":1}").run()
            EventSendTask(t4_2(t4_2.Settings("$base/events", "GET", headers, false)), "e=2").run()
            EventSendTask(t4_2(t4_2.Settings("$base/events", "PUT", headers, true)), "e=3").run()
            // Both requests that reached the server carry the configured X-Sdk header.
            assertEquals(listOf("POST null {\"e\":1} 7.2", "GET data=e=2  7.2"), received)
            // Three sends produce only two status lines: 204, and 0.
            assertEquals(listOf(Log.DEBUG to "response status code: 204", Log.DEBUG to "response status code: 0"), logs("EventsTracker"))

            received.clear()
            // The hit flag and the placement id go into the query as impression and placementId.
            RequestUrlTask("$base/config", true, 7).run()
            RequestUrlTask("$base/config", false, 8).run()
            assertEquals(listOf("impression=true&placementId=7", "impression=false&placementId=8"), received)
            val network = logs("NETWORK")
            assertEquals(Log.INFO to "callRequestURL(reqUrl:$base/config, hit:true)", network[0])
            assertEquals(Log.VERBOSE, network[1].first)
            // A reply that is not JSON makes the task log at VERBOSE with the JSONException and a
            // stack trace that names RequestUrlTask.run.
            assertTrue(network[1].second.startsWith("callRequestURL(reqUrl:$base/config, hit:false), e:org.json.JSONException"))
            assertTrue(network[1].second.contains("at app.callback.RequestUrlTask.run"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun deviceAndDiagnosticsTasks() {
        val store = y3_2()
        @Suppress("UNCHECKED_CAST")
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Consumer::class.java),
            AdIdInvocationHandler(store)) as Consumer<Any?>
        // Only an object whose getId returns a non-empty string changes store.f. The empty id, a
        // String without getId, and null all leave "abc" in place.
        proxy.accept(IdInfo("abc"))
        proxy.accept(IdInfo(""))
        proxy.accept("no id method")
        proxy.accept(null)
        assertEquals("abc", store.f)

        // DeviceData stub: p returns a fixed device id and a returns an empty string.
        val crashState = e3_2(object : e3_2.DeviceData {
            override fun p(context: Context) = "device-1"
            override fun a(context: Context) = ""
        })
        crashState.e = "kept"
        // Saving copies p's id into c and leaves e as it was. It writes the id under String1 and
        // the session value under sId in the "CRep" preferences.
        SavePrefsTask(crashState, app, "s1").run()
        assertEquals("device-1" to "kept", crashState.c to crashState.e)
        val prefs = app.getSharedPreferences("CRep", 0)
        assertEquals("device-1" to "s1", prefs.getString("String1", null) to prefs.getString("sId", null))

        val release = CountDownLatch(1)
        // The worker blocks on the latch, so the dump is expected to show it in the WAITING state.
        val worker = Thread({ parkHere(release) }, "parked-worker").apply { start() }
        // Polls until the worker is actually parked, so the dump cannot be taken while it is still
        // starting.
        while (worker.state != Thread.State.WAITING) Thread.sleep(5)
        val dumper: DiagnosticTask = ThreadDumper()
        dumper.collectThreadDump()
        // Releases the worker after the dump so the daemon-less thread can end.
        release.countDown()
        // The dump is read from the static e3_2.l. Each thread gets a header with its name, id and
        // state, and each stack frame line ends with that state.
        val dump = e3_2.l
        assertTrue(dump.contains("*** Thread Name parked-worker Thread ID ${worker.id} (WAITING) ***\n"))
        assertTrue(Regex("app\\.callback\\.CallbackTasksTest\\.parkHere\\(CallbackTasksTest\\.kt:\\d+\\) WAITING\n").containsMatchIn(dump))
    }

    private fun parkHere(latch: CountDownLatch) = latch.await()

    @Test
    fun configIsReadFromTheParcelInOrder() {
        val creator = ConfigParcelCreator()
        val parcel = Parcel.obtain()
        // Write order must match the read order: flag byte, int, five strings, JSON text, two flag
        // bytes, and a second JSON text.
        parcel.writeByte(1); parcel.writeInt(7)
        listOf("b", "c", "d", "k", "l", "{\"m\":1}").forEach(parcel::writeString)
        parcel.writeByte(0); parcel.writeByte(1); parcel.writeString("{\"p\":2}")
        parcel.setDataPosition(0)
        val config = creator.createFromParcel(parcel)
        // The two bytes after the first JSON text are expected to land in o and n, in that order.
        assertEquals(listOf(true, 7, "b", "c", "d", "k", "l", 1, false, true, 2),
            listOf(config.e, config.f, config.b, config.c, config.d, config.k, config.l, config.m.getInt("m"),
                config.o, config.n, config.p.getInt("p")))

        // Overwrites from the start, so "not json" now sits where the first JSON text is read.
        parcel.setDataPosition(0); parcel.writeByte(1); parcel.writeInt(7); parcel.writeString("b")
        repeat(4) { parcel.writeString("x") }
        parcel.writeString("not json")
        parcel.setDataPosition(0)
        // When that JSON cannot be parsed, the creator is expected to return an object with
        // defaults instead of the values already read: e false, b empty, f zero.
        val reset = creator.createFromParcel(parcel)
        assertFalse(reset.e)
        assertEquals("" to 0, reset.b to reset.f)
        // newArray only has to return an array of the requested length.
        assertEquals(2, creator.newArray(2).size)
        parcel.recycle()
    }
}
