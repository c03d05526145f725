// Stands in for the ad SDK's configuration service (the "configServerUrl" setting): a plain HTTP server on
// 127.0.0.1 that answers the configuration request with stand-in networks. Nothing here contacts a server.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers the configuration request's POST (JSON with the manager's "id") with a configuration whose
 * unit ids are made from that id: AdMob serves the banner and the app-open ad, AppLovin the
 * interstitial and the rewarded ad. A request without an id is refused with 400.
 */
public final class ConfigServer {

    private static HttpServer server;

    private ConfigServer() {}

    /** The URL of the configuration service; the server starts on the first call, once per process. */
    public static synchronized String url() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/config", ConfigServer::answer);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int code = 400;
        String reply = "Missing id";
        try {
            String id = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .optString("id").trim();
            if (!id.isEmpty()) {
                reply = configuration(id).toString();
                code = 200;
            }
        } catch (JSONException e) {
            reply = "Invalid request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The configuration of the manager {@code id}. */
    private static JSONObject configuration(String id) throws JSONException {
        long digits = id.hashCode() & 0xFFFFFFFFL;
        String publisher = "ca-app-pub-" + digits;
        StringBuilder sdkKey = new StringBuilder();
        while (sdkKey.length() < 86) sdkKey.append(String.format("%08x", digits));
        JSONObject admob = new JSONObject().put("banner_AdUnit", publisher + "/1");
        JSONObject appLovin = new JSONObject()
                .put("SdkKey", sdkKey.substring(0, 86))
                .put("inter_ZoneID", id + "_inter")
                .put("reward_ZoneID", id + "_reward");
        // Floors pair with the networks by position; a negative floor leaves a network out of a format.
        return new JSONObject()
                .put("networks", new JSONArray()
                        .put(new JSONObject().put("net", "AdMob").put("settings", admob.toString()))
                        .put(new JSONObject().put("net", "AppLovin").put("settings", appLovin.toString())))
                .put("bannerEcpm", new JSONArray().put(0.001).put(-1))
                .put("interstitialEcpm", new JSONArray().put(-1).put(0.001))
                .put("rewardedEcpm", new JSONArray().put(-1).put(0.001))
                .put("admobAppId", publisher + "~1")
                .put("appOpenUnitId", publisher + "/2");
    }
}
