// Stand-in for an obfuscated media library copy's class (v1.n_2) whose class loader reads Format Bundles.
package v1;

public final class n_2 {
    private n_2() {}
}
