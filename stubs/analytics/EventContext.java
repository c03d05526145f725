// Stand-in for the media library's AnalyticsListener.EventTime (renamed package): when an event happened.
package analytics;

public final class EventContext {
    public final long realtimeMs;

    public EventContext(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
