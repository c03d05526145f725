// Stand-in for the media library's AnalyticsListener.EventTime (renamed package): when, and for which queued period.
package analytics;

import source.SourceKey;

public final class EventContext {
    public final long realtimeMs;
    public final SourceKey key;

    public EventContext(long realtimeMs, SourceKey key) {
        this.realtimeMs = realtimeMs;
        this.key = key;
    }
}
