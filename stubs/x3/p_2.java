// Stand-in for the obfuscated media library copy's playback exception (x3.p_2): a type, a cause and an error code.
package x3;

public final class p_2 extends Exception {
    public final int type;
    public final int errorCode;

    public p_2(int type, q0_2 cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
