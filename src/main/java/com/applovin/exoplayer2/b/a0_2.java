/*
 * Runnable that carries one int and two longs to one of three targets picked by the type field b.
 * Type 0 goes to the audio event dispatcher, which calls listener a(int, long, long). The other
 * two types reach an analytics EventCollector, through a player listener or through a meter
 * listener, and send it a TimedIntTask built from the same three values. Those two collector paths
 * differ in the context they use: the collector's current one, or the one for the last key in its
 * source queue.
 */
package com.applovin.exoplayer2.b;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import analytics.EventCollector;
import analytics.EventContext;
import analytics.SourceQueue;
import analytics.TimedIntTask;

import collect.ItemList;

import metering.MeterListener;

import player.ListenerHolder;
import player.PlayerListener;

import source.SourceKey;

import util.Platform;

public final class a0_2 implements Runnable {

    /** Selects the action performed by {@link #run()}. */
    public final int b;
    public final Object f;

    public final int c;
    public final long d;
    public final long e;

    /**
     * The target comes first and the type last; EventDispatcher.c(int, long, long) passes buffer
     * size, buffer size in ms and time since last feed as the three values, with type 0.
     */
    public a0_2(Object target, int flags, long positionUs, long timeUs, int type) {
        this.b = type;
        this.f = target;
        this.c = flags;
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
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target, this.c, this.d, this.e);
                break;
            }
            case 1:
            {
                ListenerHolder holder = (ListenerHolder) target;
                int flags = this.c;
                long positionUs = this.d;
                long timeUs = this.e;
                PlayerListener listener = (PlayerListener) holder.listener;
                int unused = Platform.version;
                EventCollector collector = (EventCollector) listener.player.analytics;
                EventContext context = collector.currentContext();
                collector.sendEvent(context, 1011, new TimedIntTask(context, flags, positionUs, timeUs, 0));
                break;
            }
            // Reached for type 2 and any other value not matched above.
            default:
            {
                MeterListener meterListener = (MeterListener) target;
                int flags = this.c;
                long positionUs = this.d;
                long timeUs = this.e;
                EventCollector collector = (EventCollector) meterListener.collector;
                SourceQueue queue = collector.queue;
                // The last queued key, or null when the queue is empty.
                SourceKey key;
                // Checked first so the lookups below never run on an empty queue; when it is
                // empty, null is passed to contextFor.
                if (queue.items.isEmpty()) {
                    key = null;
                } else {
                    ItemList items = queue.items;
                    Object last;
                    if (items instanceof List) {
                        if (items.isEmpty()) {
                            throw new NoSuchElementException();
                        }
                        // Example: items k1, k2, k3 give size 3, so get(2) returns k3.
                        last = items.get(items.size() - 1);
                    } else {
                        Iterator iterator = items.iterator();
                        // next() runs before any hasNext(), which works only because the empty
                        // queue was ruled out above; the loop stops on the final element.
                        do {
                            last = iterator.next();
                        } while (iterator.hasNext());
                    }
                    key = (SourceKey) last;
                }
                EventContext context = collector.contextFor(key);
                // Unlike case 1, the context comes from the last queued key, and the task is built
                // with type 1 under event id 1006.
                collector.sendEvent(context, 1006, new TimedIntTask(context, flags, positionUs, timeUs, 1));
                break;
            }
        }
    }
}
