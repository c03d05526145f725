// Stand-in for the obfuscated media library copy's Util (n5.e0_2): the platform level.
package n5;

public final class e0_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private e0_2() {}
}
