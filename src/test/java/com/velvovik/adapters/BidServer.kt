/*
 * Runs a loopback HTTP server for bid requests. It parses each body as JSON, records it in
 * requests, and replies with the status and body that answer returns. Constructing it publishes
 * its URL under "biddingServerUrl" in ServiceLocator.extras. close() stops the server and removes
 * that entry, so the server belongs in a use block.
 */
package com.velvovik.adapters

import com.sun.net.httpserver.HttpServer
import com.velvovik.internal.services.ServiceLocator
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A local bidding server (the "biddingServerUrl" setting): [answer] gives each bid request's status and body. */
class BidServer(private val answer: (JSONObject) -> Pair<Int, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<JSONObject>()
    /**
     * Port 0 lets the system pick a free port; the real port is read back from server.address in
     * init.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/bid") { exchange ->
            val request = JSONObject(exchange.requestBody.bufferedReader().readText())
            requests.add(request)
            val (code, body) = answer(request)
            val bytes = body.toByteArray()
            // A 204 reply must send length -1 and write no body. Every other code sends the exact
            // byte count, then the bytes.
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
