// Stand-in for the media library's scoring callback (renamed package): a higher score ranks first.
package drm;

public interface Scorer {
    int getScore(Object value);
}
