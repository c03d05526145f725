// Stand-in for ExoPlayer's Id3Decoder.FramePredicate: chooses which ID3 frames to decode.
package filters;

public interface FrameFilter {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
