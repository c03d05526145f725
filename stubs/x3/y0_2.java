// Stand-in for the obfuscated media library copy's MediaItem.ClippingProperties (x3.y0_2).
package x3;

public final class y0_2 extends x0_2 {
    public static final y0_2 n = new y0_2(new w0_2());

    public y0_2(w0_2 builder) {
        super(builder);
    }
}
