// Stand-in for ExoPlayer's AudioSink.Listener as a marker type (its callbacks are declared by the implementer).
package media;

public interface RendererHook {
}
