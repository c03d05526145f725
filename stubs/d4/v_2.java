// Stand-in for the media library's SeekMap (R8 name d4.v_2): a stream's duration and whether it can be sought.
package d4;

public interface v_2 {
    long getDurationUs();

    boolean isSeekable();
}
