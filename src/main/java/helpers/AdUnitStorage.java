package helpers;

import java.util.Map;

/** Static helpers of the network adapters' ad maps. */
public final class AdUnitStorage {

    private AdUnitStorage() {}

    /** The map to change from any thread: a concurrent map as it is, any other map synchronized. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map synchronize(Map map) {
        return map instanceof java.util.concurrent.ConcurrentMap ? map : java.util.Collections.synchronizedMap(map);
    }
}
