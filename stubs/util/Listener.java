// Stand-in for the media library's event listener with a handler (renamed package).
package util;

public interface Listener {
    void onEvent(Object value, Handler handler);
}
