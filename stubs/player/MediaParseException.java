// Stand-in for ExoPlayer's ParserException: a malformed media container.
package player;

import java.io.IOException;

/**
 * Records no data type, unlike the library's exception, which carries one.
 */
public class MediaParseException extends IOException {
    public final boolean contentIsMalformed;

    public MediaParseException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static MediaParseException createMalformed(String message, Throwable cause) {
        return new MediaParseException(message, cause, true);
    }
}
