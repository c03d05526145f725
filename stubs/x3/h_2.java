// Stand-in for the obfuscated media library copy's Bundleable (x3.h_2).
package x3;

public interface h_2 {
}
