// Stand-in for ExoPlayer's ExtractorOutput: receives the seek map an extractor produces.
package extractor;

public class ExtractorOutput {
    public UnseekableMap seekMap;
    public int seekMapCount;

    public void seekMap(UnseekableMap map) {
        seekMap = map;
        seekMapCount++;
    }
}
