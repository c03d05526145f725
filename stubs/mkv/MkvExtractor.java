// Stand-in for ExoPlayer's MatroskaExtractor: the block, cue and seek state and the sample helpers its EBML handlers use.
package mkv;

import android.util.SparseArray;
import androidx.appcompat.app.o_2;
import extractor.ExtractorOutput;
import extractor.InputSource;
import extractor.VarintReader;
import java.io.IOException;
import player.MediaParseException;
import util.ParsableBytes;

public class MkvExtractor {
    public ExtractorOutput extractorOutput;
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final ParsableBytes scratch = new ParsableBytes(4);
    public final ParsableBytes blockAdditionalData = new ParsableBytes(0);
    public final ParsableBytes seekEntryIdBytes = new ParsableBytes(4);
    public final VarintReader varintReader = new VarintReader();
    public MkvTrack currentTrack;

    public long segmentContentPosition = -1L;
    public long segmentContentSize = -1L;
    /**
     * Starts at 1,000,000 here instead of unset as in the library's extractor, so
     * scaleTimecodeToUs throws only if the field is set back to that unset value.
     */
    public long timecodeScale = 1_000_000L;
    public long durationTimecode = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public boolean sentSeekMap;
    public boolean seekForCuesEnabled = true;
    public boolean seekForCues;
    public long cuesContentPosition = -1L;
    public int seekEntryId;
    public long seekEntryPosition = -1L;
    public boolean seenClusterPositionForCurrentCuePoint;
    public o_2 cueTimesUs;
    public o_2 cueClusterPositions;
    public long clusterTimecodeUs = -9223372036854775807L;

    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockGroupDiscardPaddingNs;

    /**
     * Takes the output up front, whereas the library's extractor receives it in init.
     */
    public MkvExtractor(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    public void assertInTrackEntry(int id) throws IOException {
        if (currentTrack == null) {
            throw MediaParseException.createMalformed("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void assertInCues(int id) throws IOException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw MediaParseException.createMalformed("Element " + id + " must be in a Cues", null);
        }
    }

    /** Makes scratch hold at least {@code length} bytes of the current block, reading only the missing ones. */
    public void readScratch(InputSource input, int length) throws IOException {
        int limit = scratch.limit();
        if (limit >= length) {
            return;
        }
        scratch.ensureCapacity(length);
        input.readFully(scratch.data, limit, length - limit);
        scratch.setLimit(length);
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws IOException {
        if (timecodeScale == -9223372036854775807L) {
            throw MediaParseException.createMalformed("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return java.math.BigInteger.valueOf(unscaledTimecode)
                .multiply(java.math.BigInteger.valueOf(timecodeScale))
                .divide(java.math.BigInteger.valueOf(1000)).longValue();
    }

    /** Copies {@code size} bytes of the sample from the input to the track's output; returns the bytes written. */
    public int writeSampleData(InputSource input, MkvTrack track, int size, boolean isBlockGroup) throws IOException {
        // Copies raw bytes and ignores isBlockGroup, stripped header bytes and encryption, all of
        // which the library's version handles.
        byte[] sample = new byte[size];
        input.readFully(sample, 0, size);
        track.output.sampleData(sample, 0, size);
        return size;
    }

    /**
     * Only forwards the metadata; the library's version also handles subtitle samples first.
     */
    public void commitSampleToOutput(MkvTrack track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }
}
