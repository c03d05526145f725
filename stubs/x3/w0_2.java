// Stand-in for the obfuscated media library copy's clipping builder (x3.w0_2): start, end (Long.MIN_VALUE = source end), flags.
package x3;

public final class w0_2 {
    public long a;
    public long b = Long.MIN_VALUE;
    public boolean c;
    public boolean d;
    public boolean e;
}
