// Stand-in for an R8-merged lambda class kept under the Vungle SDK package (com.vungle.ads.c0_2): a captured value plus a kind.
package com.vungle.ads;

public final class c0_2 {
    /** What a kind-17 event is delivered to (the player's video-size listener). */
    public interface VideoSizeListener {
        void onVideoSizeChanged(Object videoSize);
    }

    /** The captured value: the activity for the navigation listener, the video size for kind 17. */
    public final Object c;
    public final int kind;

    public c0_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    /** Delivers this event to one listener. */
    public void invoke(Object listener) {
        if (kind == 17 && listener instanceof VideoSizeListener) {
            ((VideoSizeListener) listener).onVideoSizeChanged(c);
        }
    }
}
