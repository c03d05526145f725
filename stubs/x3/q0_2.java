// Stand-in for the obfuscated media library copy's timeout exception (x3.q0_2): which operation timed out.
package x3;

public final class q0_2 extends RuntimeException {
    public final int operation;

    public q0_2(int operation) {
        super("Player operation timed out: " + operation);
        this.operation = operation;
    }
}
