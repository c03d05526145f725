// Stand-in for the media library's MediaCodecInfo (renamed package): a decoder by name.
package mediacodec;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
