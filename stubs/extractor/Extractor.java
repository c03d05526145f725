// Stand-in for the media library's Extractor (renamed package): the type extractor constructors belong to.
package extractor;

public interface Extractor {
}
