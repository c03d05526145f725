// Stand-in for a media-library event log (R8 name l5.r_2): records the values handed to it.
package l5;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final List<Object> values = new ArrayList<>();

    public void a(Object value) {
        values.add(value);
    }
}
