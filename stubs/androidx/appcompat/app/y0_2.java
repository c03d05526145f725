// Stand-in for the media library's ConditionVariable (kept under the R8 name androidx.appcompat.app.y0_2): a gate threads wait on.
package androidx.appcompat.app;

public final class y0_2 {
    private boolean isOpen;

    /** Opens the gate and wakes every waiting thread. */
    public synchronized boolean g() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

}
