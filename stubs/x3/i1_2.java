// Stand-in for the obfuscated media library copy's MediaItem (x3.i1_2).
package x3;

/**
 * Unlike the library's MediaItem, this defines no equals and no Bundle creator.
 */
public final class i1_2 implements h_2 {
    public static final String i = "0";
    public static final String j = "1";
    public static final String k = "2";
    public static final String l = "3";
    public static final String m = "4";

    public final String mediaId;
    public final y0_2 clipping;
    public final Object localConfiguration;
    public final c1_2 liveConfiguration;
    public final k1_2 mediaMetadata;
    public final f1_2 requestMetadata;

    public i1_2(String mediaId, y0_2 clipping, Object localConfiguration, c1_2 liveConfiguration,
            k1_2 mediaMetadata, f1_2 requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
