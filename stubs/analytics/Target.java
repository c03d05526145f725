// Stand-in for the media library's AnalyticsListener (renamed package): receives analytics events.
package analytics;

public interface Target {
    /** A decoder came up: kind 1 is audio, 0 video; times in milliseconds. */
    default void onDecoderInitialized(EventContext context, String decoderName, long initializedMs,
            long initializationDurationMs, int kind) {}

    default void onAudioUnderrun(EventContext context, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

    default void onBandwidthEstimate(EventContext context, int elapsedMs, long bytes, long bitrate) {}
}
