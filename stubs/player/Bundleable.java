// Stand-in for the media library's Bundleable (renamed package): a value that can be rebuilt from a Bundle.
package player;

public interface Bundleable {
}
