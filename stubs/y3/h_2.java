// Stand-in for the media library's AnalyticsCollector (R8 name y3.h_2): stamps events and hands them to its listeners.
package y3;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;

public class h_2 {
    /** When an event happened (AnalyticsListener.EventTime). */
    public static final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /** One analytics event to deliver to each listener (ListenerSet.Event). */
    public interface Event {
        void invoke(Object listener);
    }

    public final List<Object> listeners = new ArrayList<>();
    /** Ids of the events sent, in order. */
    public final List<Integer> sentEventIds = new ArrayList<>();

    /** The event time for the media period being read. */
    public EventTime p() {
        // Stamps only the clock; ExoPlayer's EventTime also carries timeline and media period.
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /** Sends one event to every listener. */
    public void q(EventTime eventTime, int eventId, Event event) {
        sentEventIds.add(eventId);
        for (Object listener : new ArrayList<>(listeners)) {
            event.invoke(listener);
        }
    }
}
