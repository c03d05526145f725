// Stand-in for the ironSource SDK's HTTP sender: sends data by GET (as the query) or POST (as the
// body) with the given headers and returns the status code.
package com.ironsource;

import android.util.Pair;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class u6_2 {
    public static xb a(String url, String data, ArrayList<Pair<String, String>> headers) throws IOException {
        String query = URLEncoder.encode(data, StandardCharsets.UTF_8.name());
        return send("GET", url + (url.contains("?") ? "&" : "?") + "data=" + query, null, headers);
    }

    public static xb b(String url, String data, ArrayList<Pair<String, String>> headers) throws IOException {
        return send("POST", url, data, headers);
    }

    private static xb send(String method, String url, String body, ArrayList<Pair<String, String>> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            for (Pair<String, String> header : headers) {
                connection.setRequestProperty(header.first, header.second);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            xb response = new xb();
            response.a = connection.getResponseCode();
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
