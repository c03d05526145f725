// Stand-in for ExoPlayer's SeekMap.Unseekable: a seek map that only knows the duration.
package extractor;

public final class UnseekableMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }

}
