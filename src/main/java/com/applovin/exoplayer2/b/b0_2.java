/*
 * Runnable that carries one string and two longs to one of six targets chosen by the type field b.
 * Type 0 goes to the audio event dispatcher, which calls listener b(String, long, long) for a
 * decoder initialization. Types 2 and 3 send a TimedStringTask to an analytics EventCollector in
 * its current context. The remaining types pass all three values to a static method of the
 * target's class.
 */
package com.applovin.exoplayer2.b;

import com.yandex.mobile.ads.impl.sd;
import com.yandex.mobile.ads.impl.zs1;

import analytics.EventCollector;
import analytics.EventContext;

import app.validators.TimedStringTask;

import player.ListenerHolder;
import player.PlayerListener;

import render.RendererEvents;

import util.Platform;

public final class b0_2 implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int b;
    public final Object f;

    public final long d;
    public final long e;
    public final String c;

    /**
     * EventDispatcher.c(String, long, long) posts type 0 with the decoder name, initialization
     * timestamp and initialization duration as c, d and e.
     */
    public b0_2(Object target, String text, long positionUs, long timeUs, int type) {
        this.b = type;
        this.f = target;
        this.c = text;
        this.d = positionUs;
        this.e = timeUs;
    }

    @Override
    public final void run() {
        int type = this.b;
        Object target = this.f;

        switch (type){
            case 0:
            {
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) target, this.c, this.d, this.e);
                break;
            }
            case 1:
            {
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) target, this.c, this.d, this.e);
                break;
            }
            case 2:
            {
                ListenerHolder holder = (ListenerHolder) target;
                String text = this.c;
                long positionUs = this.d;
                long timeUs = this.e;
                PlayerListener listener = (PlayerListener) holder.listener;
                int unused = Platform.version;
                EventCollector collector = (EventCollector) listener.player.analytics;
                EventContext context = collector.currentContext();
                // The longs go in as e then d, the reverse of the constructor order; the task type
                // is 1, under event id 1008.
                collector.sendEvent(context, 1008, new TimedStringTask(context, text, timeUs, positionUs, 1));
                break;
            }
            case 3:
            {
                // Like case 2, but the target is a RendererEvents whose listener is cast to
                // PlayerListener; the task type is 0, under event id 1016.
                RendererEvents holder = (RendererEvents) target;
                String text = this.c;
                long positionUs = this.d;
                long timeUs = this.e;
                int unused = Platform.version;
                EventCollector collector = (EventCollector) ((PlayerListener) holder.listener).player.analytics;
                EventContext context = collector.currentContext();
                collector.sendEvent(context, 1016, new TimedStringTask(context, text, timeUs, positionUs, 0));
                break;
            }
            case 4:
            {
                sd.a_2.a((sd.a_2) target, this.c, this.d, this.e);
                break;
            }
            // Reached for type 5 and any value not matched above.
            default:
            {
                zs1.a_2.b((zs1.a_2) target, this.c, this.d, this.e);
                break;
            }
        }
    }
}
