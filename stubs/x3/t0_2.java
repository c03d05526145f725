// Stand-in for a media-library event lambda (R8 name x3.t0_2): the listener it captured.
package x3;

public final class t0_2 {
    public final Object d;

    public t0_2(Object listener) {
        this.d = listener;
    }
}
