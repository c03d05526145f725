/*
 * Checks that each call on the audio renderer event dispatcher reaches the matching listener
 * method with the values it was given. The first test records each listener call as a string and
 * queues ten dispatcher calls. Only then does it run the main looper, so the order and content of
 * deliveries are checked together. The second test runs analytics tasks directly and collects what
 * an EventCollector target receives, including the context key each event carries.
 */
package com.applovin.exoplayer2.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.EventCollector;
import analytics.EventContext;
import analytics.Target;
import collect.ItemList;
import metering.MeterListener;
import player.FlagChangedEvent;
import player.ListenerHolder;
import player.PlayerCore;
import player.PlayerListener;
import source.SourceKey;

// The audio event dispatcher's tasks reach their listener with the values they carry.
@RunWith(RobolectricTestRunner.class)
public class AudioEventDispatcherTest {
    @Test
    public void dispatcherTasksReachTheListenerOnTheHandlerThread() {
        List<String> calls = new ArrayList<>();
        // Every listener method appends one tagged string, so the final list shows both which
        // method ran and in what order.
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            public void b(String name, long at, long took) { calls.add("init " + name + " " + at + " " + took); }
            public void s(String name) { calls.add("released " + name); }
            public void a(int size, long sizeMs, long sinceFeedMs) { calls.add("underrun " + size + " " + sizeMs + " " + sinceFeedMs); }
            public void A(boolean on) { calls.add("skip " + on); }
            public void z(long startMs) { calls.add("playout " + startMs); }
            public void b(Exception e) { calls.add("codec " + e.getMessage()); }
            public void c(Exception e) { calls.add("sink " + e.getMessage()); }
            public void c(e_2 counters) { calls.add("enabled"); }
            public void d(e_2 counters) { calls.add("disabled " + counters.updates); }
            public void c(v_2 format) { calls.add("format " + format.id); }
            public void b(v_2 format, h_2 reuse) { calls.add("reuse " + format.id + " " + reuse.decoderName); }
        };
        AudioRendererEventListener.EventDispatcher d = new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), listener);
        e_2 counters = new e_2();
        d.c("dec", 10L, 20L);
        d.t("dec");
        d.c(1024, 5L, 7L);
        d.D(true);
        d.C(99L);
        d.d(new Exception("x"));
        d.e(new Exception("y"));
        d.e(counters);
        d.f(counters);
        d.c(new v_2("a1", "audio/mp4a-latm"), new h_2("dec", 1));
        // Nothing is delivered yet, because the dispatcher hands calls to its main-looper handler
        // and that looper has not been run.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Disabling makes the counters current before posting and again before the listener reads them.
        assertEquals(Arrays.asList("init dec 10 20", "released dec", "underrun 1024 5 7", "skip true", "playout 99",
                "codec x", "sink y", "enabled", "disabled 2", "format a1", "reuse a1 dec"), calls);

        // With no listener, the event is expected to be dropped without touching the missing
        // handler. With a listener but no handler, construction itself is expected to throw.
        new AudioRendererEventListener.EventDispatcher(null, null).d(new Exception("dropped"));
        assertThrows(NullPointerException.class, () -> new AudioRendererEventListener.EventDispatcher(null, listener));
    }

    @Test
    public void analyticsTasksSendTheirEventsWithTheRightContext() {
        List<String> events = new ArrayList<>();
        EventCollector collector = new EventCollector();
        collector.listeners.add(new Target() {
            public void onDecoderInitialized(EventContext c, String name, long at, long took, int kind) { events.add("decoder " + name + " " + at + " " + took + " " + kind); }
            public void onAudioUnderrun(EventContext c, int size, long sizeMs, long sinceMs) { events.add("underrun " + size + " " + sizeMs + " " + sinceMs + " " + c.key); }
            public void onBandwidthEstimate(EventContext c, int ms, long bytes, long bitrate) { events.add("bandwidth " + ms + " " + bytes + " " + bitrate + " " + c.key.periodUid); }
        });
        PlayerCore player = new PlayerCore(collector);
        ListenerHolder holder = new ListenerHolder(new PlayerListener(player));
        new b0_2(holder, "aac", 10L, 20L, 2).run();
        // This runs before any source is queued, so the underrun's context key is expected to be
        // null.
        new a0_2(holder, 512, 3L, 4L, 1).run();
        // Two sources are queued here, and the bandwidth event below is expected to carry the
        // second one's period, p1.
        collector.queue.items = ItemList.of(new SourceKey("p0"), new SourceKey("p1"));
        // The same task class, given a MeterListener instead of a holder, is expected to report a
        // bandwidth estimate rather than an underrun.
        new a0_2(new MeterListener(collector), 100, 2048L, 800L, 2).run();
        assertEquals(Arrays.asList("decoder aac 10 20 1", "underrun 512 3 4 null", "bandwidth 100 2048 800 p1"), events);

        List<Boolean> skips = new ArrayList<>();
        player.listeners.all.add((FlagChangedEvent.Receiver) skips::add);
        // Only changes of the skip flag reach the receiver: the repeated true is not delivered
        // again, so three runs give [true, false].
        new c0_2(5, holder, true).run();
        new c0_2(5, holder, true).run();
        new c0_2(5, holder, false).run();
        assertEquals(Arrays.asList(true, false), skips);
    }
}
