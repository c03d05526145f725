// Stand-in for the media library's ExoPlayerImpl.ComponentListener (R8 name x3.f0_2): the player it reports renderer events to.
package x3;

public final class f0_2 {
    public final i0_2 b;

    public f0_2(i0_2 player) {
        this.b = player;
    }
}
