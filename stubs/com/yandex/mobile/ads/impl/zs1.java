// Stand-in for the Yandex Mobile Ads SDK's copy of the media library's video event dispatcher (com.yandex.mobile.ads.impl.zs1).
package com.yandex.mobile.ads.impl;

public interface zs1 {
    default void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    final class a_2 {
        private final zs1 listener;

        public a_2(zs1 listener) {
            this.listener = listener;
        }

        public static void b(a_2 dispatcher, String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            dispatcher.listener.a(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }
}
