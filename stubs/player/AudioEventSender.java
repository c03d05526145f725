// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher: the handler and listener audio events go to.
package player;

public class AudioEventSender {
    public final Object handler;
    public final Object listener;

    public AudioEventSender(Object handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
