// Stand-in for the media library's releasable resource (renamed package).
package media;

public interface Releasable {
    void release();
}
