// Stand-in for the media library's VideoSize (R8 name o5.u_2): a decoded video's size.
package o5;

public final class u_2 {
    public final int width;
    public final int height;

    public u_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
