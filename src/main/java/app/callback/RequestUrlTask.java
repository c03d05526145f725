package app.callback;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.server.HttpFunctions;
import com.ironsource.mediationsdk.server.ServerURL;

import org.json.JSONObject;

/**
 * Runnable that makes one request to the URL that ServerURL.getRequestURL builds from the url, hit
 * flag and request code. It logs the outcome under the NETWORK tag: level 1 on success, and level
 * 0 with the stack trace on failure.
 */
public final class RequestUrlTask implements Runnable {
    public final String url;
    public final boolean hit;
    public final int requestCode;

    public RequestUrlTask(String url, boolean hit, int requestCode) {
        this.url = url;
        this.hit = hit;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        String url = this.url;
        boolean hit = this.hit;
        int requestCode = this.requestCode;
        try {
            // The parsed JSONObject is discarded. The parse only checks the reply: a body that is
            // not valid JSON throws JSONException, which sends the run to the failure branch.
            new JSONObject(HttpFunctions.getStringFromURL(ServerURL.getRequestURL(url, hit, requestCode)));
            StringBuilder sb = new StringBuilder("callRequestURL(reqUrl:");
            if (url == null) {
                url = "null";
            }
            sb.append(url);
            sb.append(", hit:");
            sb.append(hit);
            sb.append(")");
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NETWORK, sb.toString(), 1);
        } catch (Throwable throwable) {
            StringBuilder errorBuilder = new StringBuilder("callRequestURL(reqUrl:");
            if (url == null) {
                url = "null";
            }
            errorBuilder.append(url);
            errorBuilder.append(", hit:");
            errorBuilder.append(hit);
            errorBuilder.append(")");
            // The failure line repeats the success line's text and adds ", e:" plus the full stack
            // trace from Log.getStackTraceString.
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NETWORK, errorBuilder.toString() + ", e:" + Log.getStackTraceString(throwable), 0);
        }
    }
}
