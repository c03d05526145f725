// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener: one registered listener.
package listeners;

public final class ListenerHolder {
    public final Object handler;
    public final Object listener;
    public boolean released;

    public ListenerHolder(Object handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
