// Stand-in for the media library's default extractor order (renamed package); this stand-in ranks no types.
package extractor;

public final class ExtractorsInfo {
    public static final int[] ORDER = new int[0];

    private ExtractorsInfo() {}
}
