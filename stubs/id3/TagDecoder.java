// Stand-in for ExoPlayer's Id3Decoder: decodes the frames of one ID3v2 tag into Metadata entries ("ID=value").
package id3;

import com.google.android.exoplayer2.metadata.Metadata;
import filters.FrameFilter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an ID3v2 tag into "ID=value" strings, with a text frame giving its text and any other
 * frame its byte count, whereas ExoPlayer's Id3Decoder builds typed frame entries.
 */
public final class TagDecoder {
    private final FrameFilter filter;

    public TagDecoder(FrameFilter filter) {
        this.filter = filter;
    }

    /** Decodes the first {@code size} bytes of {@code data}; null when they do not hold an ID3v2 tag. */
    public Metadata decode(int size, byte[] data) {
        int end = Math.min(size, data.length);
        if (end < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int version = data[3];
        if (version < 2 || version > 4) {
            return null;
        }
        int idLength = version == 2 ? 3 : 4;
        int headerLength = version == 2 ? 6 : 10;
        List<String> entries = new ArrayList<>();
        // Frames are read from byte 10 up to size, ignoring the tag size, flags and extended
        // header in the tag header, which ExoPlayer reads.
        int pos = 10;
        while (pos + headerLength <= end && data[pos] != 0) {
            int frameSize;
            if (version == 2) {
                frameSize = (data[pos + 3] & 0xff) << 16 | (data[pos + 4] & 0xff) << 8 | (data[pos + 5] & 0xff);
            } else if (version == 3) {
                frameSize = (data[pos + 4] & 0xff) << 24 | (data[pos + 5] & 0xff) << 16
                        | (data[pos + 6] & 0xff) << 8 | (data[pos + 7] & 0xff);
            } else {
                frameSize = (data[pos + 4] & 0x7f) << 21 | (data[pos + 5] & 0x7f) << 14
                        | (data[pos + 6] & 0x7f) << 7 | (data[pos + 7] & 0x7f);
            }
            int bodyStart = pos + headerLength;
            if (frameSize < 0 || bodyStart + frameSize > end) {
                break;
            }
            String id = new String(data, pos, idLength, Charset.forName("ISO-8859-1"));
            int id3 = idLength == 4 ? data[pos + 3] : 0;
            if (filter == null || filter.evaluate(version, data[pos], data[pos + 1], data[pos + 2], id3)) {
                entries.add(id + "=" + frameValue(id, data, bodyStart, frameSize));
            }
            pos = bodyStart + frameSize;
        }
        return new Metadata(entries.toArray(new String[0]));
    }

    private static String frameValue(String id, byte[] data, int start, int length) {
        if (id.charAt(0) != 'T' || length == 0) {
            return length + " bytes";
        }
        String charset;
        switch (data[start]) {
            case 1: charset = "UTF-16"; break;
            case 2: charset = "UTF-16BE"; break;
            case 3: charset = "UTF-8"; break;
            default: charset = "ISO-8859-1"; break;
        }
        String text = new String(data, start + 1, length - 1, Charset.forName(charset));
        int nul = text.indexOf('\0');
        return nul >= 0 ? text.substring(0, nul) : text;
    }
}
