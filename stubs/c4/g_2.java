// Stand-in for the media library's DefaultDrmSessionManager.PreacquiredSessionReference (R8 name c4.g_2): a session acquired ahead of use.
package c4;

import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class g_2 {
    /** The DRM session manager the reference acquires from. */
    public static class Manager {
        /** How many times the manager is prepared. */
        public int p;
        public Looper t;
        public final Set<g_2> n = new HashSet<>();
        public final Set<Object> sessions = new HashSet<>();

        /** Acquires a session for the format on the playback thread. */
        public Object e(Looper playbackLooper, Object eventDispatcher, Object format, boolean shouldReportAcquire) {
            Object session = new Object[] {playbackLooper, format};
            sessions.add(session);
            return session;
        }
    }

    public final Object b;
    public Object c;
    public boolean d;
    public final Manager e;

    public g_2(Manager manager, Object eventDispatcher) {
        this.e = manager;
        this.b = eventDispatcher;
    }
}
