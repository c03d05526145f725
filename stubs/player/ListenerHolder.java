// Stand-in for the media library's renderer event dispatcher (renamed package): the listener it posts to.
package player;

public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
