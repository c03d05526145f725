// Stand-in for ExoPlayer's util.LongArray (kept under its R8 name): a growable array of longs.
package androidx.appcompat.app;

import java.util.Arrays;

public final class o_2 {
    private long[] values;
    private int size;

    public o_2(int initialCapacity) {
        values = new long[initialCapacity];
    }

    /** Adds a value. */
    public void e(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
