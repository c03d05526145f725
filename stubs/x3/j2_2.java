// Stand-in for the media library's PlayerMessage (R8 name x3.j2_2): a typed payload for a target, marked processed once delivered.
package x3;

public final class j2_2 {
    /** Receives the message (PlayerMessage.Target). */
    public interface Target {
        void handleMessage(int messageType, Object payload) throws p_2;
    }

    public final Target a;
    public final int d;
    public final Object e;
    public boolean isDelivered;
    public boolean isProcessed;

    public j2_2(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    /** Marks the message processed (delivered or not) and wakes threads waiting for it. */
    public synchronized void b(boolean isDelivered) {
        this.isDelivered |= isDelivered;
        this.isProcessed = true;
        notifyAll();
    }
}
