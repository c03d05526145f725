// Stand-in for AppLovin's relocated media library video renderer listener (com.applovin.exoplayer2.m.n_2) and its dispatcher.
package com.applovin.exoplayer2.m;

public interface n_2 {
    default void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    final class a_2 {
        private final n_2 listener;

        public a_2(n_2 listener) {
            this.listener = listener;
        }

        public static void e(a_2 dispatcher, String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            dispatcher.listener.a(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }
}
