// Stand-in for the media library's AnalyticsCollector (renamed package): stamps events and hands them to its listeners.
package analytics;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import source.SourceKey;
import util.Invoker;

public final class EventCollector {
    public final SourceQueue queue = new SourceQueue();
    public final CopyOnWriteArrayList<Target> listeners = new CopyOnWriteArrayList<>();
    /** The period being read, or null. */
    public SourceKey readingKey;

    public EventContext currentContext() {
        return contextFor(readingKey);
    }

    public EventContext contextFor(SourceKey key) {
        return new EventContext(SystemClock.elapsedRealtime(), key);
    }

    public void sendEvent(EventContext context, int eventId, Object event) {
        // Unlike the library, context and eventId are ignored.
        for (Target listener : listeners) {
            ((Invoker) event).invoke(listener);
        }
    }
}
