// Stand-in for ExoPlayer's ParsableByteArray: a byte buffer with a read position and a limit.
package util;

import java.util.Arrays;

public final class ParsableBytes {
    public byte[] data;
    private int position;
    private int limit;

    public ParsableBytes(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Empties the buffer to {@code limit} bytes (growing it if needed) and rewinds. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void ensureCapacity(int minCapacity) {
        if (data.length < minCapacity) {
            data = Arrays.copyOf(data, minCapacity);
        }
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * No range check here, unlike ExoPlayer, which rejects a position outside 0 to limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xff) << 16 | (data[position++] & 0xff) << 8 | (data[position++] & 0xff);
    }

    public long readUnsignedInt() {
        return (data[position++] & 0xffL) << 24 | (data[position++] & 0xffL) << 16
                | (data[position++] & 0xffL) << 8 | (data[position++] & 0xffL);
    }

    /** Reads 4 bytes of 7 significant bits each (the ID3 synchsafe form). */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 7) | (data[position++] & 0x7f);
        }
        return value;
    }
}
