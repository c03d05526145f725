// Stand-in for the Yandex Mobile Ads SDK's copy of the media library's audio event dispatcher (com.yandex.mobile.ads.impl.sd).
package com.yandex.mobile.ads.impl;

public interface sd {
    default void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    default void a(boolean skipSilenceEnabled) {}

    final class a_2 {
        private final sd listener;

        public a_2(sd listener) {
            this.listener = listener;
        }

        public static void a(a_2 dispatcher, String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            dispatcher.listener.a(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        public static void b(a_2 dispatcher, boolean skipSilenceEnabled) {
            dispatcher.listener.a(skipSilenceEnabled);
        }
    }
}
