// Stand-in for ExoPlayer's VarintReader: reads one EBML variable-length integer from an input.
package extractor;

import java.io.EOFException;
import java.io.IOException;

public class VarintReader {
    /** Length in bytes of the last varint read. */
    public int lastLength;

    public long readUnsignedVarint(InputSource input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        byte[] bytes = new byte[8];
        if (!input.tryReadFully(bytes, 0, 1)) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        int first = bytes[0] & 0xff;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        // This stub throws when the length exceeds maximumAllowedLength, while ExoPlayer returns
        // C.RESULT_MAX_LENGTH_EXCEEDED there instead.
        if (length == 0 || length > maximumAllowedLength) {
            throw new IOException("No valid varint length mask found");
        }
        input.readFully(bytes, 1, length - 1);
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        lastLength = length;
        return value;
    }
}
