// Stand-in for the media library's MIDI extension extractor.
package com.google.android.exoplayer2.decoder.midi;

import extractor.Extractor;

public final class MidiExtractor implements Extractor {
}
