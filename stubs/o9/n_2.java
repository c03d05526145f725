// Stand-in for a collections helper (R8 name o9.n_2): the first element of a list, or null when it is empty.
package o9;

import java.util.List;

public final class n_2 {
    private n_2() {}

    public static Object K1(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
