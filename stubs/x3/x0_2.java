// Stand-in for the obfuscated media library copy's MediaItem.ClippingConfiguration (x3.x0_2).
package x3;

import app.validators.TypedDispatcher;

/**
 * No equals or hashCode, unlike the library's ClippingConfiguration, which compares all five
 * values.
 */
public class x0_2 implements h_2 {
    public static final String h = "0";
    public static final String i = "1";
    public static final String j = "2";
    public static final String k = "3";
    public static final String l = "4";
    public static final x0_2 g = new x0_2(new w0_2());
    public static final g_2 m = new TypedDispatcher(25);

    public final long b;
    public final long c;
    public final boolean d;
    public final boolean e;
    public final boolean f;

    public x0_2(w0_2 builder) {
        b = builder.a;
        c = builder.b;
        d = builder.c;
        e = builder.d;
        f = builder.e;
    }
}
