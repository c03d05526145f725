package androidx.appcompat.app;

import com.applovin.exoplayer2.b.AudioRendererEventListener;

/**
 * Runnable that carries one object to a target chosen by kind. Kind 3 hands a decoder name to the
 * audio event dispatcher, which calls its listener's s(String).
 */
public final class t0_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public t0_2(int kind, Object target, Object value) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override
    public final void run() {
        // The kind is not checked. Every instance runs this path, so b must be a dispatcher and c
        // a String.
        AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) b, (String) c);
    }
}
