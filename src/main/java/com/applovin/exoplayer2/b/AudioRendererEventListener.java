package com.applovin.exoplayer2.b;

import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.t0_2;

import com.applovin.exoplayer2.l.ai;

/**
 * Listener for audio events. Every method defaults to doing nothing, so implementers override only
 * what they need.
 */
public interface AudioRendererEventListener {

    /**
     * decoderReuseEvaluation may be null, and implementers must allow for it.
     */
    default void b(com.applovin.exoplayer2.v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {}

    default void d(com.applovin.exoplayer2.c.e_2 counters) {}

    /**
     * The dispatcher still calls this just before b(format, decoderReuseEvaluation).
     */
    @Deprecated
    default void c(com.applovin.exoplayer2.v_2 format) {} // Intentionally empty

    default void s(String decoderName) {}

    /**
     * Reached through the dispatcher's e(counters), which, unlike f(counters), does not call he()
     * first.
     */
    default void c(com.applovin.exoplayer2.c.e_2 counters) {}

    default void b(Exception audioCodecError) {}

    /**
     * The Exception overloads differ by name only: c is the sink error and b the codec error.
     */
    default void c(Exception audioSinkError) {}

    default void b(
            String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    default void A(boolean skipSilenceEnabled) {}

    default void a(
            int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

    default void z(long playoutStartSystemTimeMs) {}

    /** Dispatches events to a {@link AudioRendererEventListener} on the thread of a {@link Handler}. */
    final class EventDispatcher {

        /**
         * Null only when handler is also null, so every posted event finds a listener. A dummy
         * dispatcher posts nothing.
         */
        @Nullable private final AudioRendererEventListener listener;
        @Nullable private final Handler handler;

        /**
         * Creates a new event dispatcher.
         *
         * @param handler A handler for dispatching events, or null if creating a dummy instance.
         * @param listener The listener to which events should be dispatched, or null if creating a
         *     dummy instance.
         */
        public EventDispatcher(@Nullable Handler handler, @Nullable AudioRendererEventListener listener) {
            // A handler is required only when a listener is given. With a null listener the
            // handler is dropped, and every public method posts nothing.
            this.handler = listener != null ? com.applovin.exoplayer2.l.a_2.checkNotNull(handler) : null;
            this.listener = listener;
        }

        /**
         * Invokes {@link AudioRendererEventListener#b(String, long, long)} on the dispatcher's thread.
         */
        public void c(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            // Each public method posts only when handler is set. Its private counterpart then runs on
            // the handler thread and calls the listener through ai.R(listener).
            if (handler != null) {
                handler.post(
                        new b0_2(this, decoderName, initializedTimestampMs, initializationDurationMs, 0));
            }
        }

        private void d(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            // The timestamp comes before the duration, matching the listener's parameter order.
            // Swapping them would mix up the two times.
            ai.R(listener).
                    b(
                            decoderName, initializedTimestampMs, initializationDurationMs);
        }

        /**
         * Invokes {@link AudioRendererEventListener#s(String)} on the dispatcher's thread.
         */
        public void t(String decoderName) {
            if (handler != null) {
                // t0_2 ignores its kind and always calls the static b bridge, which reaches u on
                // the handler thread.
                handler.post(new t0_2(3, this, decoderName));
            }
        }

        private void u(String decoderName) {
            ai.R(listener).s(decoderName);
        }

        /**
         * Invokes {@link AudioRendererEventListener#c(com.applovin.exoplayer2.c.e_2)} on the dispatcher's thread.
         */
        public void e(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            if (handler != null) {
                // Type 1 here and type 0 in f(counters) tell the two counter events apart within
                // the same task class.
                handler.post(new DecoderCountersTask(this, decoderCounters, 1));
            }
        }

        /**
         * Unlike g(counters), this one does not call he() before the listener.
         */
        private void h(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            ai.R(listener).c(decoderCounters);
        }

        /**
         * Invokes {@link AudioRendererEventListener#c(com.applovin.exoplayer2.v_2)} and then
         * {@link AudioRendererEventListener#b(com.applovin.exoplayer2.v_2, com.applovin.exoplayer2.c.h_2)} on the
         * dispatcher's thread.
         */
        public void c(
                com.applovin.exoplayer2.v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
            if (handler != null) {
                // n_2 kind 1 calls the static h bridge, which reaches the private d(format,
                // evaluation).
                handler.post(new androidx.emoji2.text.n_2(this, format, decoderReuseEvaluation, 1));
            }
        }

        private void d(
                com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
            // The deprecated c(format) always comes before b(format, decoderReuseEvaluation).
            ai.R(listener).c(format);
            ai.R(listener).b(format, decoderReuseEvaluation);
        }

        /**
         * Invokes {@link AudioRendererEventListener#d(com.applovin.exoplayer2.c.e_2)} on the dispatcher's thread.
         */
        public void f(com.applovin.exoplayer2.c.e_2 counters) {
            // he() runs on the caller's thread even for a dummy dispatcher. g() calls it again on
            // the handler thread before the listener sees the counters.
            counters.he();
            if (handler != null) {
                handler.post(new DecoderCountersTask(this, counters, 0));
            }
        }

        private void g(com.applovin.exoplayer2.c.e_2 decoderCounters) {
            decoderCounters.he();
            ai.R(listener).d(decoderCounters);
        }

        /**
         * Invokes {@link AudioRendererEventListener#c(Exception)} on the dispatcher's thread.
         *
         * @param audioSinkError The error.
         */
        public void e(Exception audioSinkError) {
            if (handler != null) {
                // AudioErrorTask type 1 reaches c(Exception) through a() and f(); type 0 reaches
                // b(Exception) through d() and g().
                handler.post(new AudioErrorTask(this, audioSinkError, 1));
            }
        }

        private void f(Exception audioSinkError) {
            ai.R(listener).c(audioSinkError);
        }

        /**
         * Invokes {@link AudioRendererEventListener#b(Exception)} on the dispatcher's thread.
         *
         * @param audioCodecError The error.
         */
        public void d(Exception audioCodecError) {
            if (handler != null) {
                // The type must stay 0, because AudioErrorTask sends any other type to the
                // sink-error callback.
                handler.post(new AudioErrorTask(this, audioCodecError, 0));
            }
        }

        /**
         * Overloads g(counters) by parameter type. The static d(dispatcher, Exception) bridge
         * selects this one.
         */
        private void g(Exception audioCodecError) {
            ai.R(listener).b(audioCodecError);
        }

        /**
         * Invokes {@link AudioRendererEventListener#a(int, long, long)} on the dispatcher's thread.
         */
        public void c(
                int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            if (handler != null) {
                handler.post(
                        new a0_2(
                                this, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0));
            }
        }

        private void d(
                int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            ai.R(listener).a(
                    bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        /**
         * Invokes {@link AudioRendererEventListener#A(boolean)} on the dispatcher's thread.
         */
        public void D(boolean skipSilenceEnabled) {
            if (handler != null) {
                // c0_2 takes its kind first, while the other tasks posted here take it last.
                handler.post(new c0_2(0, this, skipSilenceEnabled));
            }
        }

        /**
         * Called through the static c(dispatcher, boolean) bridge.
         */
        private void E(boolean skipSilenceEnabled) {
            ai.R(listener).A(skipSilenceEnabled);
        }

        /**
         * Invokes {@link AudioRendererEventListener#z(long)} on the dispatcher's thread.
         */
        public void C(long playoutStartSystemTimeMs) {
            if (handler != null) {
                handler.post(
                        new PlayoutStartTask(this, playoutStartSystemTimeMs, 0));
            }
        }

        /**
         * Shares its name with the public D(boolean). Only the parameter type tells the two apart.
         */
        private void D(long playoutStartSystemTimeMs) {
            ai.R(listener).z(playoutStartSystemTimeMs);
        }

        /**
         * Static bridges let the Runnables in this package reach the private per-event methods.
         * The Runnable's type number decides which bridge is called.
         */
        public static void j(
                EventDispatcher eventDispatcher,
                String decoderName,
                long initializedTimestampMs,
                long initializationDurationMs) {
            eventDispatcher.
                    d(
                            decoderName, initializedTimestampMs, initializationDurationMs);
        }

        /**
         * Called by t0_2.run. Like all the bridges, it runs the listener at once, on the calling
         * thread.
         */
        public static void b(
                EventDispatcher eventDispatcher, String decoderName) {
            eventDispatcher.u(decoderName);
        }

        /**
         * Called by n_2 kind 1. The evaluation may be null here too.
         */
        public static void h(
                EventDispatcher eventDispatcher,
                com.applovin.exoplayer2.v_2 format,
                com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
            eventDispatcher.
                    d(format, decoderReuseEvaluation);
        }

        /**
         * Reaches h(counters), the path that does not call he().
         */
        public static void i(
                EventDispatcher eventDispatcher, com.applovin.exoplayer2.c.e_2 decoderCounters) {
            eventDispatcher.h(decoderCounters);
        }

        /**
         * Reaches g(counters), the path that calls he() a second time.
         */
        public static void f(
                EventDispatcher eventDispatcher, com.applovin.exoplayer2.c.e_2 decoderCounters) {
            eventDispatcher.g(decoderCounters);
        }

        /**
         * Called by AudioErrorTask for every type except 0.
         */
        public static void a(
                EventDispatcher eventDispatcher, Exception audioSinkError) {
            eventDispatcher.f(audioSinkError);
        }

        /**
         * This is the static bridge, not the posting instance d(Exception), so calling it skips
         * the handler.
         */
        public static void d(
                EventDispatcher eventDispatcher, Exception audioCodecError) {
            eventDispatcher.g(audioCodecError);
        }

        public static void g(
                EventDispatcher eventDispatcher,
                int bufferSize,
                long bufferSizeMs,
                long elapsedSinceLastFeedMs) {
            eventDispatcher.
                    d(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        public static void c(
                EventDispatcher eventDispatcher, boolean skipSilenceEnabled) {
            eventDispatcher.E(skipSilenceEnabled);
        }

        public static void e(
                EventDispatcher eventDispatcher, long playoutStartSystemTimeMs) {
            eventDispatcher.D(playoutStartSystemTimeMs);
        }
    }
}
