// Stand-in for the obfuscated media library copy's ListenerSet.Event (n5.k_2).
package n5;

public interface k_2 {
    void invoke(Object listener);
}
