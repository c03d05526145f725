// Stand-in for ExoPlayer's TrackOutput: collects a track's sample bytes and committed sample metadata.
package extractor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TrackOutput {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    /** One {timeUs, flags, size, offset} entry per committed sample. */
    public final List<long[]> samples = new ArrayList<>();

    public void sampleData(byte[] bytes, int offset, int length) {
        data.write(bytes, offset, length);
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData cryptoData) {
        samples.add(new long[] {timeUs, flags, size, offset});
    }
}
