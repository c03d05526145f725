// Stand-in for the media library's Timeline (R8 name x3.v2_2): its periods by uid, each with its position in the window.
package x3;

import java.util.LinkedHashMap;
import java.util.Map;

public class v2_2 {
    /** One period of the timeline (Timeline.Period): its uid and its start within the window (f, in us). */
    public static final class Period {
        public Object uid;
        public long f;
    }

    /** Position in the window (us) of each period, by period uid. */
    public final Map<Object, Long> periods = new LinkedHashMap<>();

    public v2_2(Map<Object, Long> periods) {
        this.periods.putAll(periods);
    }

    /** Whether the timeline has no periods. */
    public boolean q() {
        return periods.isEmpty();
    }

    /** Fills {@code period} with the period of the given uid (getPeriodByUid). */
    public Period h(Object uid, Period period) {
        Long position = periods.get(uid);
        if (position == null) {
            throw new IllegalArgumentException("Unknown period uid: " + uid);
        }
        // Sets only uid and position; ExoPlayer fills the whole Period.
        period.uid = uid;
        period.f = position;
        return period;
    }
}
