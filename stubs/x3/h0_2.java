// Stand-in for the media library's MediaSourceHolderSnapshot (R8 name x3.h0_2): a playlist entry's uid and current timeline.
package x3;

public final class h0_2 {
    public final Object a;
    public v2_2 b;

    public h0_2(Object uid, v2_2 timeline) {
        this.a = uid;
        this.b = timeline;
    }
}
