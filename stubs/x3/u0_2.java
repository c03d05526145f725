// Stand-in for the obfuscated media library copy's rating of type 0 (x3.u0_2): unrated, or rated with a flag.
package x3;

public final class u0_2 extends l2_2 {
    public static final String f = "1";
    public static final String g = "2";

    public final boolean isRated;
    public final boolean value;

    public u0_2() {
        isRated = false;
        value = false;
    }

    public u0_2(boolean value) {
        isRated = true;
        this.value = value;
    }
}
