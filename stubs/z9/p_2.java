// Stand-in for a two-argument function type (R8 name z9.p_2, as kotlin's Function2): a callback to invoke.
package z9;

public interface p_2 {
    Object invoke(Object first, Object second);
}
