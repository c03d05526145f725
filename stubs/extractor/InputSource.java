// Stand-in for ExoPlayer's ExtractorInput: reads, skips and peeks over an in-memory byte array.
package extractor;

import java.io.EOFException;

public class InputSource {
    private final byte[] bytes;
    private int position;
    private int peekPosition;

    public InputSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean tryReadFully(byte[] target, int offset, int length) throws EOFException {
        if (position == bytes.length && length > 0) {
            return false;
        }
        readFully(target, offset, length);
        return true;
    }

    public void readFully(byte[] target, int offset, int length) throws EOFException {
        if (position + length > bytes.length) {
            throw new EOFException();
        }
        System.arraycopy(bytes, position, target, offset, length);
        position += length;
        peekPosition = position;
    }

    public void skipFully(int length) throws EOFException {
        if (position + length > bytes.length) {
            throw new EOFException();
        }
        position += length;
        peekPosition = position;
    }

    public void peekFully(byte[] target, int offset, int length) throws EOFException {
        if (peekPosition + length > bytes.length) {
            throw new EOFException();
        }
        System.arraycopy(bytes, peekPosition, target, offset, length);
        peekPosition += length;
    }

    public void advancePeekPosition(int length) throws EOFException {
        if (peekPosition + length > bytes.length) {
            throw new EOFException();
        }
        peekPosition += length;
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }
}
