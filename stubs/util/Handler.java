// Stand-in for the media library's handler wrapper (renamed package): only named as a parameter type.
package util;

public interface Handler {
}
