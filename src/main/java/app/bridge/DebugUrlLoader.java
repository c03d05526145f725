/*
 * Runnable that can turn on WebView remote debugging, then passes about:blank and after it the
 * stored url to the static v_2.p for the stored controller.
 */
package app.bridge;

import android.webkit.WebView;

import com.ironsource.g9_2;
import com.ironsource.sdk.controller.v_2;

import org.json.JSONObject;

public final class DebugUrlLoader implements Runnable {
    public WebView webView;
    public final v_2 controller;
    public final JSONObject params;
    public final String url;

    public DebugUrlLoader(v_2 controller, JSONObject params, g9_2 controllerSettings, String url) {
        this.controller = controller;
        this.params = params;
        this.url = url;
    }

    public final void run() {
        // optBoolean is false when the key is absent. The debugging switch applies to every
        // WebView in the process, and nothing here turns it off again.
        if (this.params.optBoolean("inspectWebview")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        v_2.p(this.controller, "about:blank");
        v_2.p(this.controller, this.url);
    }
}
