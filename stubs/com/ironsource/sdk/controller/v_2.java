// Stand-in for the ironSource SDK's web controller: the WebView that runs the controller page, the
// container for full-screen custom views and the listeners the controller reports to. Scripts sent
// to the page and URLs loaded into it are also kept in order.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.bb_2;
import com.ironsource.f7_2;
import com.ironsource.g3_2;
import com.ironsource.n2_2;
import com.ironsource.t3_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class v_2 {
    /** Told when the controller page cannot be downloaded or loaded. */
    public interface LoadFailListener {
        void b(String message);
    }

    public static class u_2 {
        /** Receives the reply to a controller message, under the callback name the message gave. */
        public interface d0_2 {
            void a(String callbackName, JSONObject reply);
        }
    }

    public final Context context;
    public final WebView U;
    public final FrameLayout o;
    public View m;
    public WebChromeClient.CustomViewCallback p_3;
    /** True while the controller page listens for device events. */
    public volatile boolean j;
    public n2_2 M;
    public LoadFailListener L;
    public bb_2 v;
    public String d_4 = "WebViewController";
    /** The attempt of the latest controller page load. */
    public int loadAttempt;
    public final List<String> scripts = new ArrayList<>();
    public final List<String> urls = new ArrayList<>();
    private final int debugMode;
    private final Map<f7_2.e_2, g3_2> listeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public v_2(Context context, int debugMode, Map<f7_2.e_2, g3_2> listeners) {
        this.context = context;
        this.debugMode = debugMode;
        this.listeners = listeners;
        this.U = new WebView(context);
        this.o = new FrameLayout(context);
    }

    public g3_2 a(f7_2.e_2 type) {
        return listeners.get(type);
    }

    public void a(int attempt) {
        loadAttempt = attempt;
    }

    public void m(String connectionType) {
        q(m("onNetworkChanged", "{\"connectionType\":" + JSONObject.quote(connectionType) + "}"));
    }

    public static String m(String function, String params) {
        return function + "(" + params + ")";
    }

    public void e(JSONObject connectionInfo) {
        q(m("onConnectionInfoChanged", connectionInfo.toString()));
    }

    public void g(String event, f7_2.e_2 type, t3_2 ad) {
        JSONObject params = new JSONObject();
        try {
            params.put("adType", type.name()).put("id", ad.h());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        q(m(event, params.toString()));
    }

    public void j(Runnable task) {
        mainHandler.post(task);
    }

    public void q(String script) {
        scripts.add(script);
        U.evaluateJavascript(script, null);
    }

    public Context q() {
        return context;
    }

    public int r() {
        return debugMode;
    }

    public static void p(v_2 controller, String url) {
        controller.urls.add(url);
        controller.U.loadUrl(url);
    }
}
