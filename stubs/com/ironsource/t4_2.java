// Stand-in for the ironSource SDK's events tracker: its settings name the server URL, the HTTP
// method, the headers and whether responses are logged.
package com.ironsource;

import android.util.Pair;

import java.util.ArrayList;

public class t4_2 {
    public static class Settings {
        private final String url;
        private final String method;
        private final ArrayList<Pair<String, String>> headers;
        private final boolean logResponses;

        public Settings(String url, String method, ArrayList<Pair<String, String>> headers, boolean logResponses) {
            this.url = url;
            this.method = method;
            this.headers = headers;
            this.logResponses = logResponses;
        }

        public String b() { return url; }

        public ArrayList<Pair<String, String>> d() { return headers; }

        public String e() { return method; }

        public boolean f() { return logResponses; }
    }

    public final Settings b;

    public t4_2(Settings settings) {
        this.b = settings;
    }
}
