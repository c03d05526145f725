// Stand-in for ExoPlayer's SequenceableLoader: a loader that reports and advances its load position.
package source;

public interface SequenceLoader {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
