// Stand-in for the media library's Consumer (renamed package).
package util;

public interface Consumer {
    void accept(Object value);
}
