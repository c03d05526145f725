// Stand-in for the media library's PlaylistTimeline (R8 name x3.k2_2): one timeline made of its children's periods.
package x3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k2_2 extends v2_2 {
    /** The child timelines, in playlist order. */
    public final v2_2[] i;

    public k2_2(v2_2[] children) {
        super(merge(children));
        this.i = children;
    }

    private static Map<Object, Long> merge(v2_2[] children) {
        Map<Object, Long> all = new LinkedHashMap<>();
        for (v2_2 child : children) {
            all.putAll(child.periods);
        }
        return all;
    }
}
