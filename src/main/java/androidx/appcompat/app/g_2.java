package androidx.appcompat.app;

import com.velvovik.internal.mediation.MediationNetworkInfo;
import com.velvovik.mediation.MediationWrapper;

/**
 * The SDK's small record: kind 28 is a node of a listener list (c = listener, d = next node),
 * kind 26 names a manager id (c) for the config cache key.
 */
public final class g_2 {
    public final int b;
    public Object c;
    public Object d;

    public g_2(int kind, Object value, g_2 next) {
        this.b = kind;
        this.c = value;
        this.d = next;
    }

    public g_2(String managerId, int kind) {
        this.b = kind;
        this.c = managerId;
    }

    public Object getListener() {
        return c;
    }

    public g_2 getNext() {
        return (g_2) d;
    }

    /** Hands a network's remote settings to its adapter; a failing adapter only logs. */
    public static void I(MediationNetworkInfo info, Object config, MediationWrapper wrapper) {
        try {
            wrapper.prepareSettings(info);
        } catch (Throwable e) {
            wrapper.warning("Apply settings failed: " + e);
        }
    }
}
