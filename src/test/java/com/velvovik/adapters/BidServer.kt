package com.velvovik.adapters

import ads.AdInfo
import ads.AdsListener
import com.sun.net.httpserver.HttpServer
import com.velvovik.internal.impl.AdsInitializerImpl
import com.velvovik.internal.mediation.RevenueListener
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.awaitInit
import com.velvovik.sdk.startManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A local bidding server (the "biddingServerUrl" setting): [answer] gives each bid request's status and body. */
class BidServer(private val answer: (JSONObject) -> Pair<Int, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<JSONObject>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/bid") { exchange ->
            val request = JSONObject(exchange.requestBody.bufferedReader().readText())
            requests.add(request)
            val (code, body) = answer(request)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (code == 204) -1 else bytes.size.toLong())
            if (code != 204) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    init {
        ServiceLocator.extras["biddingServerUrl"] = "http://127.0.0.1:${server.address.port}/bid"
    }

    override fun close() {
        server.stop(0)
        ServiceLocator.extras.remove("biddingServerUrl")
    }
}

/** A bid answer: the price and the markup. */
fun bid(price: Double, adm: String) = 200 to JSONObject().put("price", price).put("adm", adm).toString()

/** Starts the SDK in test-ad mode with the one network [net] configured by [settings]. */
fun startWith(net: String, settings: JSONObject): AdsInitializerImpl {
    // An earlier test's closed ad leaves its 10 s pause between impressions.
    ServiceLocator.sessionState?.nextAllowedTime = 0
    // A new wrapper: another test's configuration may have left it failed (no app id).
    ServiceLocator.adapters.c.remove(net)
    ServiceLocator.extras["testMediationData"] = JSONObject().put(
        "networks", JSONArray().put(JSONObject().put("net", net).put("settings", settings.toString()))
    ).toString()
    return startManager("demo", true, ArrayList()).also { awaitInit(it) }
}

/** Runs the main looper, the clock going on with real time (delayed SDK tasks), until [done] holds. */
fun runUntil(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** Waits until the controller's bid content is loaded (or failed) and returns it. */
fun awaitBidContent(controller: RevenueListener): MediationAdBase {
    runUntil { controller.biddingManager.units.any { it.linkedAd?.isAdCached == true || it.ad?.isFailed == true } }
    return controller.biddingManager.units.first { it.ad != null }.ad!!
}

/** Records the show events of a fullscreen ad. */
class BidShowEvents : AdsListener {
    val events = CopyOnWriteArrayList<String>()
    var impression: AdInfo? = null

    override fun onShown(ad: AdInfo) { events.add("shown") }
    override fun onImpression(ad: AdInfo) { impression = ad }
    override fun onComplete() { events.add("complete") }
    override fun onClosed() { events.add("closed") }
    override fun onShowFailed(message: String) { events.add("failed:$message") }
}
