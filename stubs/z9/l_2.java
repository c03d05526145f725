// Stand-in for a one-argument function type (R8 name z9.l_2, as kotlin's Function1): a mapping to invoke.
package z9;

public interface l_2 {
    Object invoke(Object value);
}
