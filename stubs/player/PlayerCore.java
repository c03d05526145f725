// Stand-in for the media library's player (renamed package): its analytics collector, skip-silence state and listeners.
package player;

import java.util.concurrent.CopyOnWriteArrayList;

import util.Invoker;

public final class PlayerCore {
    public final Object analytics;
    public boolean enabledState;
    public final Listeners listeners = new Listeners();

    public PlayerCore(Object analytics) {
        this.analytics = analytics;
    }

    /** The player's listeners; an event runs on each of them. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Object> all = new CopyOnWriteArrayList<>();

        /**
         * The eventId is ignored here; the library's ListenerSet also records it in each
         * listener's event flags.
         */
        public void dispatch(int eventId, Invoker event) {
            for (Object listener : all) {
                event.invoke(listener);
            }
        }
    }
}
