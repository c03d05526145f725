// Stand-in for the media library's string helper (renamed package).
package strings;

public final class StringUtils {
    private StringUtils() {}

    public static String concat(String text, int value) {
        return text + value;
    }
}
