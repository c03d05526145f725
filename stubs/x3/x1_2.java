// Stand-in for the obfuscated media library copy's percentage rating (x3.x1_2): -1 when unrated.
package x3;

public final class x1_2 extends l2_2 {
    public static final String e = "1";

    public final float percent;

    public x1_2() {
        percent = -1f;
    }

    public x1_2(float percent) {
        this.percent = percent;
    }
}
