// Stand-in for an R8-merged lambda class kept under the Vungle SDK package (com.vungle.ads.c0_2): a captured value plus a kind.
package com.vungle.ads;

import android.view.MenuItem;
import com.google.android.material.navigation.NavigationView;

public final class c0_2 implements NavigationView.OnNavigationItemSelectedListener {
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

    /** As the drawer's listener: its rate/share work runs inlined in app.adapters.WeakRefHolder's menu callback. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

    /** Delivers this event to one listener. */
    public void invoke(Object listener) {
        if (kind == 17 && listener instanceof VideoSizeListener) {
            ((VideoSizeListener) listener).onVideoSizeChanged(c);
        }
    }
}
