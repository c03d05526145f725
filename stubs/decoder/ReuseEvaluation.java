// Stand-in for the media library's DecoderReuseEvaluation (renamed package): only named as a parameter type.
package decoder;

public final class ReuseEvaluation {
}
