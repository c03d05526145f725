// Stand-in for the media library's MediaCodecUtil (renamed package): the codec profile pattern.
package mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {}
}
