// Stand-in for a no-argument function type (R8 name z9.a_2, as kotlin's Function0): an action to invoke.
package z9;

public interface a_2 {
    Object invoke();
}
