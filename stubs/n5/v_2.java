// Stand-in for a media-library value supplier (R8 name n5.v_2): hands out the value it was built with.
package n5;

public final class v_2 {
    private final Object value;

    public v_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
