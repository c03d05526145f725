/*
 * Runnable that sends one event payload through the tracker's b configuration, choosing POST or
 * GET from b.e() and the target from b.b(), and logs the response status when b.f() is true.
 */
package app.callback;

import android.util.Log;
import android.util.Pair;

import com.ironsource.t4_2;
import com.ironsource.u6_2;
import com.ironsource.xb;

import java.util.ArrayList;

public final class EventSendTask implements Runnable {
    public final t4_2 tracker;
    public final String data;

    public EventSendTask(t4_2 tracker, String data) {
        this.tracker = tracker;
        this.data = data;
    }

    @Override
    public void run() {
        xb httpResponse;
        t4_2 eventsTracker = this.tracker;
        try {
            // Used as the response when the method is neither POST nor GET; the match is
            // case-sensitive, so "post" falls through to this.
            xb emptyResponse = new xb();
            ArrayList<Pair<String, String>> headers = eventsTracker.b.d();
            boolean isPost = "POST".equals(eventsTracker.b.e());
            String data = this.data;
            if (isPost) {
                httpResponse = u6_2.b(eventsTracker.b.b(), data, headers);
            } else if ("GET".equals(eventsTracker.b.e())) {
                httpResponse = u6_2.a(eventsTracker.b.b(), data, headers);
            } else {
                httpResponse = emptyResponse;
            }
            // The status comes from the response's field a, including for the fallback response.
            String message = "response status code: " + httpResponse.a;
            if (eventsTracker.b.f()) {
                Log.d("EventsTracker", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
