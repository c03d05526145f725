// Stand-in for the media library's codec ranking callback (renamed package).
package mediacodec;

public interface CodecFilter {
    int getScore(Object value);
}
