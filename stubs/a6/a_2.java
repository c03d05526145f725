// Stand-in for the obfuscated media library copy's argument check (a6.a_2).
package a6;

public final class a_2 {
    private a_2() {}

    public static void m0(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Fails with IllegalStateException when the expression is false (checkState). */
    public static void v0(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
