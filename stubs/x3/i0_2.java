// Stand-in for the obfuscated media library copy's player implementation (x3.i0_2): only a static read at class setup.
package x3;

public final class i0_2 {
    public static int d0 = android.os.Build.VERSION.SDK_INT;

    private i0_2() {}
}
