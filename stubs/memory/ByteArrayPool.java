// Stand-in for glide's ArrayPool for byte arrays: hands out pooled arrays and takes them back.
package memory;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPool {
    private final List<byte[]> free = new ArrayList<>();

    /** An array of at least {@code size} bytes, reused from the pool when one is free. */
    public synchronized Object get(int size, Class<byte[]> arrayClass) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    /**
     * Keeps every returned array with no size limit, unlike Glide's LruArrayPool, which evicts
     * once its byte budget is exceeded.
     */
    public synchronized void put(byte[] array) {
        free.add(array);
    }
}
