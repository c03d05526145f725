// Stand-in for a media-library null check (R8 name a1.e_2): returns the value, or throws when it is null.
package a1;

public final class e_2 {
    private e_2() {}

    public static Object x(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
