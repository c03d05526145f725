// Stand-in for the media library's video renderer event dispatcher (renamed package): the listener it posts to.
package render;

public final class RendererEvents {
    public final Object listener;

    public RendererEvents(Object listener) {
        this.listener = listener;
    }
}
